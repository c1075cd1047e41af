/*
 * End-to-end tests that start the command-driven client in Main once, then drive it through
 * Main.run and assert on the text it prints for fill, text and config-screen calls. Each test
 * begins with the config file deleted and reloaded, a joined player at health 20 with food 20 and
 * saturation 5, the HUD visible and every slot empty, followed by one tick. Output is captured by
 * replacing System.out on each client call, so each returned string holds only that call's output.
 */
package org.norvirel.perfectheal1_21_1;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.stream.Collectors;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.norvirel.perfectheal1_21_1.config.ModConfig;

class PerfectHealTest {
    /**
     * Tests read, overwrite and delete this file directly, so they depend on ModConfig keeping its
     * settings under this name in the config directory.
     */
    private static final Path FILE = FabricLoader.getInstance().getConfigDir().resolve("perfectheal1_21_1.json");
    /**
     * Exact fill line the reminder test searches the render output for; any change to that
     * square's position, size or colour breaks the match.
     */
    private static final String PURPLE_SQUARE = "fill 229 36 251 58 FFCC99FF";
    private static final String THROW = "брось зелье исцеления";
    private static final String GOLDEN = "съешь золотое яблоко|съешь золотое яблоко (опционально)";

    @BeforeAll
    static void startClient() throws IOException {
        // With empty input the read loop in Main.main ends at once, so the call only runs the
        // entry points and returns.
        System.setIn(new ByteArrayInputStream(new byte[0]));
        Main.main(new String[0]);
    }

    @BeforeEach
    void newPlayer() throws IOException {
        // Deleting before reload makes each test start from default settings; the missing-config
        // test relies on this reload having written the defaults back.
        Files.deleteIfExists(FILE);
        ModConfig.reload();
        client("join", "health 20", "absorption 0", "food 20 5", "regeneration 0");
        class_310.method_1551().field_1690.field_1842 = false;
        // Main keeps one player object for the whole run, so the slots are emptied here or an
        // earlier test's items would remain.
        Arrays.fill(class_310.method_1551().field_1724.inventory.stacks, class_1799.field_8037);
        // This tick brings the client's apple totals down to zero, so apples added later count as
        // a rise and never as a drop.
        client("tick");
    }

    // Команды клиенту-заглушке, его вывод
    private static String client(String... commands) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
        for (String command : commands) {
            // Commands are split on single spaces here, unlike the whitespace-run split in
            // Main.main, so test commands must not contain double spaces.
            Main.run(command.split(" "));
        }
        return out.toString(StandardCharsets.UTF_8);
    }

    // Строки совета на HUD через "|"
    private static String adviceAt(String health) {
        // Each text line reads "text x y colour message"; splitting into at most five parts keeps
        // the spaces inside the message, which is part 4.
        return client("health " + health, "tick", "render").lines().filter(line -> line.startsWith("text "))
                .map(line -> line.split(" ", 5)[4]).collect(Collectors.joining("|"));
    }

    @Test
    void adviceIsDrawnOnTheHudUntilHiddenOrLeft() {
        String hud = client("slot 0 splash_potion 2 healing", "slot 1 enchanted_golden_apple", "health 5", "tick", "render");
        // The line has 79 characters at 6 pixels, 474 in all, so with centre 240 the box spans 1
        // to 479 and the text starts at 3. A quarter of 270 is 67, which gives 65 to 79 for one
        // line.
        assertTrue(hud.contains("fill 1 65 479 79 8000AA00\ntext 3 67 FFFFFFFF " + THROW + ", " + THROW + ", съешь зачарованное золотое яблоко\n"));
        // Toggling twice restores the flag, and the render between the toggles must print nothing
        // while the HUD is hidden.
        assertEquals("", client("hud", "render", "hud"));
        // One tick with no player or world must clear the advice, so after joining again nothing
        // is drawn before the next tick.
        assertFalse(client("leave", "tick", "join", "render").contains("text"));
    }

    @Test
    void reminderSquareWaitsForItsCooldown() {
        client("slot 8 enchanted_golden_apple 2");
        assertFalse(client("health 6.5", "tick", "render").contains(PURPLE_SQUARE));
        // No tick comes before this render, so the square reacts to health when it is drawn, not
        // when the tick listener runs.
        assertTrue(client("health 6", "render").contains(PURPLE_SQUARE + "\n"));
        ModConfig.getInstance().enchantedAppleCooldown = 30;
        // The drop is recorded on the first of these 600 ticks, so the square is still absent 599
        // ticks after it and appears at 600, which is 30 times 20.
        assertFalse(client("eat 8", "tick 600", "render").contains(PURPLE_SQUARE));
        assertTrue(client("tick", "render").contains(PURPLE_SQUARE));
    }

    @Test
    void potionsAndFoodFollowHealthAndHunger() {
        client("slot 0 splash_potion 1 poison", "slot 40 potion 1 water", "slot 2 golden_carrot", "slot 5 cooked_beef");
        assertEquals("", adviceAt("11"));
        // The stub's translation key drops the strong_ prefix, so the strong potion is named like
        // the plain one.
        client("slot 0 splash_potion 1 healing", "slot 40 potion 1 strong_healing");
        assertEquals("", adviceAt("11.5"));
        assertEquals(THROW, adviceAt("11"));
        assertEquals(THROW + ", " + THROW, adviceAt("6"));
        // Concatenating the absorption command's output, which is empty, checks both it and the
        // advice in a single assertion.
        assertEquals("", client("absorption 8") + adviceAt("6"));
        client("absorption 0", "regeneration 100");
        assertEquals(THROW + ", брось ещё одно зелье исцеления", adviceAt("11"));
        client("slot 0 air", "regeneration 0", "food 19 5");
        assertEquals("выпей зелье исцеления, выпей зелье исцеления, съешь золотая морковь", adviceAt("5"));
    }

    @Test
    void goldenAppleWaitsForItsCooldown() {
        client("slot 3 golden_apple 2");
        assertEquals(GOLDEN, adviceAt("14"));
        ModConfig.getInstance().goldenAppleCooldown = 1;
        client("eat 3");
        assertEquals("", adviceAt("14"));
        // The drop was recorded on the tick inside the previous adviceAt. After these 18 ticks the
        // next adviceAt is 19 past it and still empty, and the one after that, 20 past the drop
        // with a cooldown of 1, shows the advice again.
        client("tick 18");
        assertEquals("", adviceAt("14"));
        assertEquals(GOLDEN, adviceAt("14"));
    }

    @Test
    void hudOptionsDrawTheSquareAndTheBorder() {
        client("slot 0 golden_apple");
        ModConfig.getInstance().enableGreenSquare = false;
        ModConfig.getInstance().enableColoredBorders = true;
        String hud = client("health 14", "tick", "render");
        assertFalse(hud.contains("8000AA00"));
        // Each colour is followed by more output, so length - 1 counts the matches: four strips,
        // one per side, red because the main line is present.
        assertEquals(4, hud.split("FFFF5555").length - 1);
        assertEquals(4, client("health 15", "tick", "render").split("FFFFAA00").length - 1);
    }

    @Test
    void configScreenFromModMenuSavesTheFile() throws IOException {
        // Entries are numbered in category order and then entry order, as printed by config; the
        // assertions below take 2 and 4 to be the border switch and the enchanted apple cooldown.
        String screen = client("config", "set 2 true", "set 4 30", "save");
        assertTrue(screen.contains("4. Enchanted apple cooldown = 30 (default 0): "));
        String json = Files.readString(FILE);
        assertTrue(json.contains("\"enableColoredBorders\": true") && json.contains("\"enchantedAppleCooldown\": 30"));
        // Changing the in-memory value first makes the assertion prove that 30 came from the saved
        // file.
        ModConfig.getInstance().enchantedAppleCooldown = 0;
        ModConfig.reload();
        assertEquals(30, ModConfig.getInstance().enchantedAppleCooldown);
    }

    @Test
    void missingConfigIsWrittenWithDefaultsAndEmptyOrBrokenGivesThem() throws IOException {
        // The file exists because newPlayer's reload wrote it with defaults after deleting it.
        assertTrue(Files.readString(FILE).contains("\"enableGreenSquare\": true"));
        for (String text : new String[] {"", "{\"enableGreenSquare\": false,"}) {
            Files.writeString(FILE, text);
            // Set to false first, so true afterwards can only come from reload falling back to
            // defaults for the empty and the truncated text.
            ModConfig.getInstance().enableGreenSquare = false;
            ModConfig.reload();
            assertTrue(ModConfig.getInstance().enableGreenSquare);
        }
    }
}
