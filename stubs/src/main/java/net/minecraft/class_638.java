// Заглушка Minecraft: ClientWorld.
package net.minecraft;

public class class_638 {
    public long time;

    public long method_8510() {
        return time;
    }
}
