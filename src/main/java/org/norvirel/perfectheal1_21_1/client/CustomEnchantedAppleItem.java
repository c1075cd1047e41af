/*
 * Client-only item type that hands its settings unchanged to the base item class and overrides
 * method_7854 to return a new class_1799 built from this item.
 */
package org.norvirel.perfectheal1_21_1.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1792;
import net.minecraft.class_1799;

@Environment(EnvType.CLIENT)
public class CustomEnchantedAppleItem extends class_1792 {
    public CustomEnchantedAppleItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1799 method_7854() {
        return new class_1799(this);
    }
}
