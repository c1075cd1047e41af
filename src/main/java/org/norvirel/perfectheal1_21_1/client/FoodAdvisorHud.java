/*
 * Draws up to two centred lines of advice on the HUD, starting a quarter of the way down the
 * scaled screen, over an optional translucent box and an optional one-pixel frame whose switches
 * come from ModConfig. The text lives in two static strings that other code replaces through
 * setRecommendation or clearRecommendation. onHudRender only reads them each frame, so the last
 * values set are drawn until they change. An empty string means that line is absent, and with both
 * empty nothing is drawn.
 */
package org.norvirel.perfectheal1_21_1.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_9779;

import org.norvirel.perfectheal1_21_1.config.ModConfig;

@Environment(EnvType.CLIENT)
public class FoodAdvisorHud implements HudRenderCallback {
    private static final int RECOMMENDATION_COLOR = 0xFFFFFFFF; // Белый
    private static final int OPTIONAL_RECOMMENDATION_COLOR = 0xFFAAAAAA; // Серый
    private static final int GREEN_SQUARE_COLOR = 0x8000AA00; // Полупрозрачный зелёный
    private static final int RED_BORDER_COLOR = 0xFFFF5555; // Красная рамка
    private static final int GOLD_BORDER_COLOR = 0xFFFFAA00; // Золотая рамка
    private static final int LINE_HEIGHT = 10; // Высота строки
    private static final int PADDING = 2; // Отступ фона от текста

    /**
     * Must stay non-null, because onHudRender calls isEmpty on both strings every frame.
     */
    private static String recommendation = "";
    private static String optionalRecommendation = "";

    public static void setRecommendation(String recommendation, String optionalRecommendation) {
        FoodAdvisorHud.recommendation = recommendation;
        FoodAdvisorHud.optionalRecommendation = optionalRecommendation;
    }

    public static void clearRecommendation() {
        setRecommendation("", "");
    }

    @Override
    public void onHudRender(class_332 drawContext, class_9779 tickCounter) {
        class_310 client = class_310.method_1551();

        // HUD скрыт или советовать нечего
        if (client.field_1690.field_1842 || (recommendation.isEmpty() && optionalRecommendation.isEmpty())) {
            return;
        }

        // По центру, с четверти высоты экрана, под квадратом яблока
        int centerX = client.method_22683().method_4486() / 2;
        int y = client.method_22683().method_4502() / 4;
        // The early return rules out both lines being empty, so this is 1 or 2 and the box is 10
        // or 20 pixels tall plus padding.
        int lineCount = (recommendation.isEmpty() ? 0 : 1) + (optionalRecommendation.isEmpty() ? 0 : 1);
        // An empty string measures 0, so only the lines that are present decide the width.
        int width = Math.max(client.field_1772.method_1727(recommendation), client.field_1772.method_1727(optionalRecommendation));
        // Example: a 474-pixel line on a 480 by 270 screen gives centerX 240 and y 67, so the box
        // runs from 1,65 to 479,79.
        int x1 = centerX - width / 2 - PADDING;
        int y1 = y - PADDING;
        int x2 = centerX + width / 2 + PADDING;
        int y2 = y + lineCount * LINE_HEIGHT + PADDING;

        ModConfig config = ModConfig.getInstance();
        if (config.enableGreenSquare) {
            drawContext.method_25294(x1, y1, x2, y2, GREEN_SQUARE_COLOR);
        }
        if (config.enableColoredBorders) {
            // Red whenever the main line is shown; gold only when the optional line stands alone.
            int borderColor = recommendation.isEmpty() ? GOLD_BORDER_COLOR : RED_BORDER_COLOR;
            // The strips sit one pixel outside the box on every side, and the top and bottom ones
            // reach x1 - 1 to x2 + 1, so they also fill the corners.
            drawContext.method_25294(x1 - 1, y1 - 1, x2 + 1, y1, borderColor); // Верх
            drawContext.method_25294(x1 - 1, y2, x2 + 1, y2 + 1, borderColor); // Низ
            drawContext.method_25294(x1 - 1, y1, x1, y2, borderColor); // Лево
            drawContext.method_25294(x2, y1, x2 + 1, y2, borderColor); // Право
        }

        if (!recommendation.isEmpty()) {
            drawContext.method_25300(client.field_1772, recommendation, centerX, y, RECOMMENDATION_COLOR);
            // Advancing only after a drawn main line lets a lone optional line take the first row.
            y += LINE_HEIGHT;
        }
        if (!optionalRecommendation.isEmpty()) {
            drawContext.method_25300(client.field_1772, optionalRecommendation, centerX, y, OPTIONAL_RECOMMENDATION_COLOR);
        }
    }
}
