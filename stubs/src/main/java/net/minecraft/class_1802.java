// Заглушка Minecraft: Items, только нужные моду.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_1802 {
    /**
     * BY_NAME has no counterpart in Minecraft's Items; Main looks items up by name in it, so only
     * the items listed here can be placed.
     */
    public static final Map<String, class_1792> BY_NAME = new LinkedHashMap<>();
    public static final class_1792 field_8162 = register("air");
    public static final class_1792 field_8463 = register("golden_apple");
    public static final class_1792 field_8367 = register("enchanted_golden_apple");
    public static final class_1792 field_8574 = register("potion");
    public static final class_1792 field_8436 = register("splash_potion");
    public static final class_1792 field_8176 = register("cooked_beef");
    public static final class_1792 field_8261 = register("cooked_porkchop");
    public static final class_1792 field_8347 = register("cooked_mutton");
    public static final class_1792 field_8544 = register("cooked_chicken");
    public static final class_1792 field_8752 = register("cooked_rabbit");
    public static final class_1792 field_8373 = register("cooked_cod");
    public static final class_1792 field_8509 = register("cooked_salmon");
    public static final class_1792 field_8512 = register("baked_potato");
    public static final class_1792 field_8071 = register("golden_carrot");

    private static class_1792 register(String name) {
        class_1792 item = new class_1792(new class_1792.class_1793());
        item.name = name;
        BY_NAME.put(name, item);
        return item;
    }
}
