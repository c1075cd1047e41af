// Заглушка Minecraft: Window.
package net.minecraft;

public class class_1041 {
    /**
     * Fixed at 480 by 270 here; Minecraft derives the scaled size from the window and GUI scale.
     */
    public int scaledWidth = 480;
    public int scaledHeight = 270;

    public int method_4486() {
        return scaledWidth;
    }

    public int method_4502() {
        return scaledHeight;
    }
}
