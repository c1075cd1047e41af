// Заглушка Minecraft: TextRenderer, 6 пикселей на символ.
package net.minecraft;

public class class_327 {
    /**
     * Every character is 6 wide. Real glyph widths vary.
     */
    public int method_1727(String text) {
        return text.length() * 6;
    }
}
