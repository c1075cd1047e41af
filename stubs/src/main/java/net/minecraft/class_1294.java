// Заглушка Minecraft: StatusEffects.
package net.minecraft;

public class class_1294 {
    public static final class_1294 field_5924 = new class_1294();
}
