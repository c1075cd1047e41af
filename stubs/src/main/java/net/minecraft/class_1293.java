// Заглушка Minecraft: StatusEffectInstance.
package net.minecraft;

public class class_1293 {
    public final int duration;

    public class_1293(int duration) {
        this.duration = duration;
    }

    public int method_5584() {
        return duration;
    }
}
