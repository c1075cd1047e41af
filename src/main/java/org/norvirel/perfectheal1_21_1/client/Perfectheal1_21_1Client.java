/*
 * Registers the mod's tick and HUD listeners and notes the world time at which the enchanted or
 * golden apple count in slots 0 to 8 and 40 falls. At each end of client tick, trackApples sums
 * both kinds, compares them with the totals from the previous tick and then stores the new totals.
 * The static getters hand the recorded times to other code.
 */
package org.norvirel.perfectheal1_21_1.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_310;

@Environment(EnvType.CLIENT)
public class Perfectheal1_21_1Client implements ClientModInitializer {
    private static final int[] SLOTS = {0, 1, 2, 3, 4, 5, 6, 7, 8, 40}; // Хотбар и левая рука, как у FoodAdvisor

    /**
     * Stays -1 until a drop is seen; after that it holds the world time of the most recent drop.
     */
    private static long lastEnchantedAppleConsumption = -1;
    private static long lastGoldenAppleConsumption = -1;
    /**
     * Starts at 0, so apples already present on the first tracked tick only raise the count and
     * record nothing.
     */
    private static int enchantedAppleCount;
    private static int goldenAppleCount;

    @Override
    public void onInitializeClient() {
        // Сначала замечаем съеденные яблоки, потом считаем совет
        ClientTickEvents.END_CLIENT_TICK.register(Perfectheal1_21_1Client::trackApples);
        ClientTickEvents.END_CLIENT_TICK.register(new FoodAdvisor()::tick);
        HudRenderCallback.EVENT.register(new EnchantedAppleTestHud());
        HudRenderCallback.EVENT.register(new FoodAdvisorHud());
    }

    public static long getLastEnchantedAppleConsumption() {
        return lastEnchantedAppleConsumption;
    }

    public static long getLastGoldenAppleConsumption() {
        return lastGoldenAppleConsumption;
    }

    // Яблок стало меньше, чем в прошлый тик, — значит, одно съели
    private static void trackApples(class_310 client) {
        // The totals are left as they were, so after rejoining the first comparison is against the
        // count from before leaving.
        if (client.field_1724 == null || client.field_1687 == null) {
            return;
        }
        int enchantedApples = 0;
        int goldenApples = 0;
        for (int slot : SLOTS) {
            class_1799 stack = client.field_1724.method_31548().method_5438(slot);
            if (stack.method_7909() == class_1802.field_8367) {
                enchantedApples += stack.method_7947();
            }
            if (stack.method_7909() == class_1802.field_8463) {
                goldenApples += stack.method_7947();
            }
        }
        // Any fall counts, whether the apple was eaten, dropped or moved outside these slots, and
        // a fall of several apples in one tick still records a single time.
        if (enchantedApples < enchantedAppleCount) {
            lastEnchantedAppleConsumption = client.field_1687.method_8510();
        }
        if (goldenApples < goldenAppleCount) {
            lastGoldenAppleConsumption = client.field_1687.method_8510();
        }
        enchantedAppleCount = enchantedApples;
        goldenAppleCount = goldenApples;
    }
}
