// Заглушка Minecraft: DrawContext, пишет вызовы строками.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    public final List<String> lines = new ArrayList<>();

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        lines.add(String.format("fill %d %d %d %d %08X", x1, y1, x2, y2, color));
    }

    public void method_51427(class_1799 stack, int x, int y) {
        lines.add("item " + stack.method_7909() + " " + x + " " + y);
    }

    public void method_25300(class_327 textRenderer, String text, int centerX, int y, int color) {
        lines.add(String.format("text %d %d %08X %s", centerX - textRenderer.method_1727(text) / 2, y, color, text));
    }
}
