// Заглушка Blaze3D: ничего не делает.
package com.mojang.blaze3d.systems;

public class RenderSystem {
    /**
     * Does nothing here, unlike Blaze3D, which turns on GL blending.
     */
    public static void enableBlend() {
    }

    public static void disableBlend() {
    }
}
