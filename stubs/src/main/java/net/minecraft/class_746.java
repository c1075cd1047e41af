// Заглушка Minecraft: ClientPlayerEntity.
package net.minecraft;

public class class_746 {
    public float health = 20;
    public float absorption;
    public class_1293 regeneration;
    public final class_1702 hungerManager = new class_1702();
    public final class_1661 inventory = new class_1661();

    public float method_6032() {
        return health;
    }

    public float method_6067() {
        return absorption;
    }

    public class_1702 method_7344() {
        return hungerManager;
    }

    public class_1293 method_6112(class_1294 effect) {
        // Only regeneration is tracked; Minecraft returns any active effect.
        return effect == class_1294.field_5924 ? regeneration : null;
    }

    public class_1661 method_31548() {
        return inventory;
    }
}
