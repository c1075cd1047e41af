// Заглушка Minecraft: ItemStack.
package net.minecraft;

public class class_1799 {
    public static final class_1799 field_8037 = new class_1799(class_1802.field_8162, 0);

    public final class_1792 item;
    public int count;
    public String potion; // Зелье в стопке (PotionContentsComponent): имя в реестре

    public class_1799(class_1792 item) {
        this(item, 1);
    }

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    public class_1792 method_7909() {
        return method_7960() ? class_1802.field_8162 : item;
    }

    public boolean method_7960() {
        return item == class_1802.field_8162 || count <= 0;
    }

    public int method_7947() {
        return count;
    }

    // Ключ перевода; у зелья strong_ и long_ дают то же базовое имя
    public String method_7922() {
        return "item.minecraft." + method_7909() + (potion == null ? "" : ".effect." + potion.replaceFirst("^(strong|long)_", ""));
    }
}
