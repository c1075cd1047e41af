package org.norvirel.perfectheal1_21_1.client;

import com.mojang.blaze3d.systems.RenderSystem;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_9779;

import org.norvirel.perfectheal1_21_1.config.ModConfig;

/**
 * Shows an icon only when health is at most 3 hearts, field_8367 sits in hotbar slots 0–8, and the
 * configured cooldown since it was last consumed has passed.
 */
@Environment(EnvType.CLIENT)
public class EnchantedAppleTestHud implements HudRenderCallback {
    private static final int PURPLE_BORDER_COLOR = 0xFFCC99FF; // Фиолетовый цвет рамки
    private static final int CORNER_RADIUS = 4; // Радиус закругления углов
    private static final float HEALTH_THRESHOLD = 6.0f; // 3 сердца

    @Override
    public void onHudRender(class_332 drawContext, class_9779 tickCounter) {
        class_310 client = class_310.method_1551();

        // Если HUD скрыт или нет игрока/мира, не рисуем
        if (client.field_1690.field_1842 || client.field_1724 == null || client.field_1687 == null) {
            return;
        }

        // Проверяем здоровье игрока
        float playerHealth = client.field_1724.method_6032();
        // Only a strictly greater value returns, so exactly 6.0 health still shows the icon.
        if (playerHealth > HEALTH_THRESHOLD) {
            return;
        }

        // Проверяем наличие зачарованного яблока в хотбаре игрока
        boolean hasEnchantedAppleInHotbar = false;
        // Only indices 0–8 are scanned; the offhand is not checked here.
        for (int i = 0; i < 9; i++) {
            class_1799 stack = client.field_1724.method_31548().method_5438(i);
            if (stack.method_7909() == class_1802.field_8367) {
                hasEnchantedAppleInHotbar = true;
                break;
            }
        }

        if (!hasEnchantedAppleInHotbar) {
            return;
        }

        // Проверяем, если недавно съели зачарованное яблоко
        long currentTime = client.field_1687.method_8510();
        long lastEnchantedAppleConsumption = Perfectheal1_21_1Client.getLastEnchantedAppleConsumption();
        // The config value is in seconds at 20 ticks each, e.g. 30 s gives 600 ticks; both times
        // must come from the same clock for the difference to hold.
        int enchantedAppleCooldownTicks = ModConfig.getInstance().enchantedAppleCooldown * 20; // Приводим к тикам

        // -1 means nothing has been recorded yet, so the icon shows without waiting.
        if (lastEnchantedAppleConsumption != -1 &&
                (currentTime - lastEnchantedAppleConsumption < enchantedAppleCooldownTicks)) {
            return;
        }

        // Needed for the 0x80-alpha fill. Every early return comes before this, so enable and
        // disable always pair up.
        RenderSystem.enableBlend();

        // Параметры отрисовки
        int squareSize = 20; // Размер квадрата
        // With squareSize 20 this is 1; it only grows past 1 once the size reaches 40.
        int borderSize = Math.max(1, squareSize / 20); // 5% от размера квадрата, минимум 1
        // 20 * 0.8 = 16, so the icon is inset by (20 - 16) / 2 = 2 on each side.
        int iconSize = (int)(squareSize * 0.8); // 80% от размера квадрата
        int windowWidth = client.method_22683().method_4486();
        int windowHeight = client.method_22683().method_4502();

        // Выравниваем по центру горизонтально и по четверти экрана вертикально
        int x = (windowWidth - squareSize) / 2;
        // For a height of 480: 480 / 4 - 20 - 10 = 90. Below a height of 120, y goes negative.
        int y = windowHeight / 4 - squareSize - 10; // Поднимаем на 10 пикселей выше

        // Рисуем закругленный квадрат с границей
        drawRoundedSquare(drawContext,
                x, y,
                x + squareSize, y + squareSize,
                CORNER_RADIUS,
                0x80000000, // Полупрозрачный чёрный
                PURPLE_BORDER_COLOR,
                borderSize);

        // Создаем зачарованное яблоко
        class_1799 enchantedAppleStack = new class_1799(class_1802.field_8367);

        // Центрируем иконку предмета по центру квадрата
        int iconX = x + (squareSize - iconSize) / 2;
        int iconY = y + (squareSize - iconSize) / 2;

        // Рисуем предмет
        drawContext.method_51427(
                enchantedAppleStack,
                iconX,
                iconY
        );

        // Restored so HUD drawing after this callback is not blended.
        RenderSystem.disableBlend();
    }

    // Метод для рисования закругленного квадрата с границей
    private void drawRoundedSquare(class_332 drawContext, int x1, int y1, int x2, int y2,
                                   int radius, int fillColor, int borderColor, int borderSize) {
        // Рисуем внешнюю границу
        drawContext.method_25294(x1 - borderSize, y1 - borderSize, x2 + borderSize, y2 + borderSize, borderColor);

        // Верхний левый угол
        drawContext.method_25294(x1, y1, x1 + radius, y1 + radius, 0x00000000);  // Прозрачный
        // All fills here land on the border drawn first, grown by borderSize on each side, so only
        // a borderSize-wide ring outside x1..x2, y1..y2 keeps the border colour.
        drawContext.method_25294(x1, y1, x1 + radius, y1 + 1, fillColor);       // Верхняя сторона
        drawContext.method_25294(x1, y1, x1 + 1, y1 + radius, fillColor);       // Левая сторона

        // Верхний правый угол
        drawContext.method_25294(x2 - radius, y1, x2, y1 + radius, 0x00000000);  // Прозрачный
        drawContext.method_25294(x2 - radius, y1, x2, y1 + 1, fillColor);        // Верхняя сторона
        drawContext.method_25294(x2 - 1, y1, x2, y1 + radius, fillColor);        // Правая сторона

        // Нижний левый угол
        drawContext.method_25294(x1, y2 - radius, x1 + radius, y2, 0x00000000);  // Прозрачный
        drawContext.method_25294(x1, y2 - 1, x1 + radius, y2, fillColor);       // Нижняя сторона
        drawContext.method_25294(x1, y2 - radius, x1 + 1, y2, fillColor);       // Левая сторона

        // Нижний правый угол
        drawContext.method_25294(x2 - radius, y2 - radius, x2, y2, 0x00000000);  // Прозрачный
        drawContext.method_25294(x2 - radius, y2 - 1, x2, y2, fillColor);        // Нижняя сторона
        drawContext.method_25294(x2 - 1, y2 - radius, x2, y2, fillColor);        // Правая сторона

        // Заполняем центр фоном
        drawContext.method_25294(x1, y1, x2, y2, fillColor);

        // Закрашиваем стороны между углами
        drawContext.method_25294(x1 + radius, y1, x2 - radius, y1 + 1, fillColor); // Верх
        drawContext.method_25294(x1 + radius, y2 - 1, x2 - radius, y2, fillColor); // Низ
        drawContext.method_25294(x1, y1 + radius, x1 + 1, y2 - radius, fillColor); // Лево
        drawContext.method_25294(x2 - 1, y1 + radius, x2, y2 - radius, fillColor); // Право
    }
}
