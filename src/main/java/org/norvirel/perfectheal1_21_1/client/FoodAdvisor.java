/*
 * Rebuilds food and healing advice from scratch on each tick call and pushes it to FoodAdvisorHud.
 * It first reads the player's health, absorption, food level, saturation and regeneration effect.
 * It then scans hotbar slots 0–8 and inventory slot 40 for golden apples, enchanted golden apples,
 * nine cooked foods and healing potions. Matching rules add Russian phrases to a list that is
 * joined with commas, and a golden-apple hint is passed separately as optional. Golden apples are
 * ignored while the cooldown, read from ModConfig and the last-eaten tick stored by
 * Perfectheal1_21_1Client, is still running.
 */
package org.norvirel.perfectheal1_21_1.client;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_310;

import org.norvirel.perfectheal1_21_1.config.ModConfig;

@Environment(EnvType.CLIENT)
public class FoodAdvisor {
    private static final float HEALTH_THRESHOLD = 11; // 5.5 hearts
    /**
     * At or below this total health, two healing potions are advised instead of one.
     */
    private static final float CRITICAL_HEALTH_THRESHOLD = 6;
    /**
     * Compared against health without absorption, so the golden-apple advice can fire when
     * absorption keeps the total above HEALTH_THRESHOLD.
     */
    private static final float GOLDEN_APPLE_HEALTH_THRESHOLD = 14;
    private static final float SATURATION_THRESHOLD = 11; // Порог насыщения
    /**
     * A potion only counts when the string from method_7922 ends with this suffix, so potions of
     * other effects on the same item are ignored.
     */
    private static final String HEALING_POTION_KEY = ".effect.healing"; // Конец ключа перевода зелья исцеления, и сильного тоже

    public void tick(class_310 client) {
        // Without a player or world, the HUD is cleared rather than left showing advice from an
        // earlier tick.
        if (client.field_1724 == null || client.field_1687 == null) {
            FoodAdvisorHud.clearRecommendation();
            return;
        }

        String recommendation = "";
        String optionalRecommendation = "";
        float health = client.field_1724.method_6032();
        float absorption = client.field_1724.method_6067();
        // Absorption counts toward the potion and enchanted-apple checks: health 8 with absorption
        // 4 gives 12, above 11, so neither is advised.
        float totalHealth = health + absorption;
        float saturation = client.field_1724.method_7344().method_7589();
        float hunger = client.field_1724.method_7344().method_7586();
        class_1293 regeneration = client.field_1724.method_6112(class_1294.field_5924);
        // The effect must be present and also have a duration above zero.
        boolean hasRegeneration = regeneration != null && regeneration.method_5584() > 0;

        // Проверяем наличие золотых яблок, лучшей еды и зелий исцеления
        boolean hasGoldenApple = false;
        boolean hasEnchantedGoldenApple = false;
        boolean hasBestFood = false;
        boolean hasHealingPotion = false;
        boolean hasSplashHealingPotion = false; // Взрывное зелье исцеления

        // Keeps only the first cooked food found, scanning the hotbar left to right and then slot
        // 40, so the advice names that one item.
        class_1792 bestFoodItem = null;

        // Проверяем хотбар
        for (int i = 0; i < 9; i++) {
            class_1799 stack = client.field_1724.method_31548().method_5438(i);
            if (!stack.method_7960()) {
                class_1792 item = stack.method_7909();
                if (item == class_1802.field_8463) {
                    hasGoldenApple = true;
                }
                if (item == class_1802.field_8367) {
                    hasEnchantedGoldenApple = true;
                }
                if (isBestFood(item) && bestFoodItem == null) {
                    hasBestFood = true;
                    bestFoodItem = item;
                }
                if (item == class_1802.field_8574 && stack.method_7947() > 0 && stack.method_7922().endsWith(HEALING_POTION_KEY)) {
                    hasHealingPotion = true;
                }
                if (item == class_1802.field_8436 && stack.method_7947() > 0 && stack.method_7922().endsWith(HEALING_POTION_KEY)) { // Проверяем взрывное зелье
                    hasSplashHealingPotion = true;
                }
            }
        }

        // Проверяем предмет в левой руке
        class_1799 offHandStack = client.field_1724.method_31548().method_5438(40);
        // Slot 40 is checked with the same rules as the hotbar, so an item there can set a flag
        // the hotbar left false.
        if (!offHandStack.method_7960()) {
            class_1792 offHandItem = offHandStack.method_7909();
            if (offHandItem == class_1802.field_8463) {
                hasGoldenApple = true;
            }
            if (offHandItem == class_1802.field_8367) {
                hasEnchantedGoldenApple = true;
            }
            if (isBestFood(offHandItem) && bestFoodItem == null) {
                hasBestFood = true;
                bestFoodItem = offHandItem;
            }
            if (offHandItem == class_1802.field_8574 && offHandStack.method_7947() > 0 && offHandStack.method_7922().endsWith(HEALING_POTION_KEY)) {
                hasHealingPotion = true;
            }
            if (offHandItem == class_1802.field_8436 && offHandStack.method_7947() > 0 && offHandStack.method_7922().endsWith(HEALING_POTION_KEY)) { // Проверяем взрывное зелье
                hasSplashHealingPotion = true;
            }
        }

        // Золотое яблоко не в счёт до конца перезарядки
        long lastGoldenAppleConsumption = Perfectheal1_21_1Client.getLastGoldenAppleConsumption();
        // The cooldown is configured in seconds and multiplied by 20 to get ticks. With 30, apples
        // eaten at tick 1000 are ignored until tick 1600, and -1 means no time is recorded. This
        // runs before the saturation check, so it also suppresses the optional hint.
        if (lastGoldenAppleConsumption != -1 &&
                client.field_1687.method_8510() - lastGoldenAppleConsumption < ModConfig.getInstance().goldenAppleCooldown * 20) {
            hasGoldenApple = false;
        }

        List<String> recommendations = new ArrayList<>();
        // A food level of 20 is a full bar, so cooked food is only advised below it.
        boolean isHungerNotFull = hunger < 20;

        // Опциональная рекомендация для золотого яблока
        if (saturation <= SATURATION_THRESHOLD && hasGoldenApple) {
            optionalRecommendation = "съешь золотое яблоко (опционально)";
        }


        // Potion advice appears only at or below 11 total health. At 9 one potion is advised; at 5
        // it is two.
        if (totalHealth <= HEALTH_THRESHOLD) {
            // Определяем количество зелий для рекомендации
            int healingPotionsToRecommend = 1;
            if (totalHealth <= CRITICAL_HEALTH_THRESHOLD) {
                healingPotionsToRecommend = 2;
            }

            int potionsAdded = 0;

            // Сначала добавляем рекомендации для взрывного зелья исцеления
            if (hasSplashHealingPotion && potionsAdded < healingPotionsToRecommend) {
                // Splash potions are listed first and can fill both slots on their own. At total
                // health 5 with both kinds held, the result is two throw entries and no drink
                // entry.
                recommendations.add("брось зелье исцеления");
                potionsAdded++;
                if (potionsAdded < healingPotionsToRecommend && hasSplashHealingPotion) {
                    recommendations.add("брось зелье исцеления");
                    potionsAdded++;
                }
            }

            // Затем добавляем рекомендации для обычных исцеляющих зелий
            if (hasHealingPotion && potionsAdded < healingPotionsToRecommend) {
                recommendations.add("выпей зелье исцеления");
                potionsAdded++;
                // A drinkable potion fills the second slot only when no splash potion took it.
                if (potionsAdded < healingPotionsToRecommend && hasHealingPotion) {
                    recommendations.add("выпей зелье исцеления");
                }
            }
        }

        // Проверка на использование лучшей еды
        if (isHungerNotFull && hasBestFood) {
            // A null result is skipped; bestFoodItem already passed isBestFood, and both methods
            // list the same nine items.
            String bestFoodRecommendation = getBestFoodRecommendation(bestFoodItem);
            if (bestFoodRecommendation != null) {
                recommendations.add(bestFoodRecommendation);
            }
        }

        // Добавляем рекомендацию по зачарованному яблоку
        if (totalHealth <= HEALTH_THRESHOLD && hasEnchantedGoldenApple) {
            // Added independently of the potion advice, so it can appear alongside it.
            recommendations.add("съешь зачарованное золотое яблоко");
        }
         // Проверка на дополнительное зелье при регенерации
        if (health <= 12.0F && hasRegeneration &&
                totalHealth <= HEALTH_THRESHOLD && hasSplashHealingPotion) {
            // Requires active regeneration, health of 12 or less without absorption, low total
            // health and a splash potion. It appends to any splash entries added earlier.
            recommendations.add("брось ещё одно зелье исцеления");
        }

        // Проверка на обычное золотое яблоко
        if (health <= GOLDEN_APPLE_HEALTH_THRESHOLD && hasGoldenApple) {
            recommendations.add("съешь золотое яблоко");
        }


        // The list keeps the order in which rules were added: potions, cooked food, enchanted
        // apple, extra splash potion, golden apple. An empty list joins to an empty string.
        recommendation = String.join(", ", recommendations);
        // Called on every tick that reaches this point, even when both strings are empty.
        FoodAdvisorHud.setRecommendation(recommendation, optionalRecommendation);
    }

    /**
     * Matches by item identity against a fixed set of nine items.
     */
    private boolean isBestFood(class_1792 item) {
        return item == class_1802.field_8176 ||
                item == class_1802.field_8261 ||
                item == class_1802.field_8347 ||
                item == class_1802.field_8544 ||
                item == class_1802.field_8752 ||
                item == class_1802.field_8373 ||
                item == class_1802.field_8509 ||
                item == class_1802.field_8512 ||
                item == class_1802.field_8071;
    }

    /**
     * Maps each item accepted by isBestFood to its fixed phrase and returns null for anything
     * else.
     */
    private String getBestFoodRecommendation(class_1792 item) {
        if (item == class_1802.field_8176) return "съешь жареная говядина";
        if (item == class_1802.field_8261) return "съешь жареная свинина";
        if (item == class_1802.field_8347) return "съешь жареная баранина";
        if (item == class_1802.field_8544) return "съешь жареная курица";
        if (item == class_1802.field_8752) return "съешь жареный кролик";
        if (item == class_1802.field_8373) return "съешь жареная треска";
        if (item == class_1802.field_8509) return "съешь жареный лосось";
        if (item == class_1802.field_8512) return "съешь печёный картофель";
        if (item == class_1802.field_8071) return "съешь золотая морковь";
        return null;
    }
}
