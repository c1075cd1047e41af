// Заглушка Minecraft: Item.
package net.minecraft;

public class class_1792 {
    public String name;

    public class_1792(class_1793 settings) {
    }

    public class_1799 method_7854() {
        return new class_1799(this);
    }

    @Override
    public String toString() {
        return name;
    }

    public static class class_1793 {
    }
}
