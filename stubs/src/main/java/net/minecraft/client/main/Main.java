// Клиент-заглушка вместо Minecraft: команды из stdin, см. README.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import com.terraformersmc.modmenu.api.ModMenuApi;
import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.gui.ClothConfigScreen;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1293;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_638;
import net.minecraft.class_746;

/**
 * Unlike Minecraft's Main, which starts the game, this one calls the main and client entry points
 * once. It then runs one command per input line until end of input or a quit line, printing an
 * error line instead of stopping when a command throws.
 */
public class Main {
    private static final class_310 CLIENT = class_310.method_1551();
    private static final class_746 PLAYER = CLIENT.field_1724;
    private static final class_638 WORLD = CLIENT.field_1687;
    private static ClothConfigScreen screen;

    public static void main(String[] args) throws IOException {
        System.setOut(new PrintStream(System.out, true, StandardCharsets.UTF_8));
        FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null && !line.trim().equals("quit"); line = in.readLine()) {
            try {
                run(line.trim().split("\\s+"));
            } catch (RuntimeException e) {
                System.out.println("cannot do '" + line.trim() + "': " + e.getMessage());
            }
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void run(String[] args) {
        switch (args[0]) {
            case "" -> { }
            case "health" -> PLAYER.health = Float.parseFloat(args[1]);
            case "absorption" -> PLAYER.absorption = Float.parseFloat(args[1]);
            case "food" -> {
                PLAYER.hungerManager.foodLevel = Integer.parseInt(args[1]);
                PLAYER.hungerManager.saturationLevel = Float.parseFloat(args[2]);
            }
            case "regeneration" -> PLAYER.regeneration = args[1].equals("0") ? null : new class_1293(Integer.parseInt(args[1]));
            case "slot" -> {
                if (!class_1802.BY_NAME.containsKey(args[2])) {
                    throw new IllegalArgumentException("no item " + args[2]);
                }
                class_1799 stack = new class_1799(class_1802.BY_NAME.get(args[2]), args.length > 3 ? Integer.parseInt(args[3]) : 1);
                stack.potion = args.length > 4 ? args[4] : null;
                PLAYER.inventory.stacks[Integer.parseInt(args[1])] = stack;
            }
            case "eat" -> {
                class_1799 stack = PLAYER.inventory.stacks[Integer.parseInt(args[1])];
                if (stack.method_7960()) {
                    throw new IllegalArgumentException("the slot is empty");
                }
                stack.count--;
            }
            case "tick" -> {
                for (int i = args.length > 1 ? Integer.parseInt(args[1]) : 1; i > 0; i--) {
                    // Time moves one step before each round of tick listeners, and ticks happen
                    // only on this command rather than at Minecraft's fixed rate.
                    WORLD.time++;
                    ClientTickEvents.END_CLIENT_TICK.listeners.forEach(listener -> listener.onEndTick(CLIENT));
                }
            }
            case "render" -> {
                class_332 context = new class_332();
                // The tick counter argument is null here, unlike in Minecraft.
                HudRenderCallback.EVENT.listeners.forEach(listener -> listener.onHudRender(context, null));
                context.lines.forEach(System.out::println);
            }
            case "hud" -> CLIENT.field_1690.field_1842 = !CLIENT.field_1690.field_1842;
            case "leave", "join" -> {
                CLIENT.field_1724 = args[0].equals("join") ? PLAYER : null;
                CLIENT.field_1687 = args[0].equals("join") ? WORLD : null;
            }
            case "config" -> {
                ModMenuApi modMenu = FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class).get(0);
                screen = (ClothConfigScreen) modMenu.getModConfigScreenFactory().create(null);
                System.out.println(screen.builder.title.method_10851());
                int number = 0;
                for (ConfigCategory category : screen.builder.categories.values()) {
                    System.out.println(category.name.method_10851());
                    for (AbstractConfigListEntry<?> entry : category.entries) {
                        System.out.println(++number + ". " + entry);
                    }
                }
            }
            case "set", "reset" -> {
                AbstractConfigListEntry entry = screen.entries.get(Integer.parseInt(args[1]) - 1);
                if (args[0].equals("reset")) {
                    entry.resetToDefault();
                } else {
                    entry.setValue(entry.value instanceof Boolean ? Boolean.valueOf(args[2]) : Integer.valueOf(args[2]));
                }
                System.out.println(args[1] + ". " + entry);
            }
            case "save" -> {
                screen.saveAll();
                screen = null;
                System.out.println("saved");
            }
            default -> throw new IllegalArgumentException("no such command");
        }
    }
}
