/*
 * Holds the client-side settings (two display toggles and two apple cooldowns) and keeps them as
 * pretty-printed JSON in the loader's config directory. getInstance loads the file once and caches
 * the result. loadConfig falls back to defaults when the file is empty, unreadable or malformed,
 * and writes a default file only when none exists. reload replaces the cached instance from disk.
 * createConfigScreen builds a Cloth Config screen whose entries edit the cached instance, and
 * saving the screen writes that instance back to the file.
 */
package org.norvirel.perfectheal1_21_1.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2561;

@Environment(EnvType.CLIENT)
public class ModConfig {
    /**
     * Gson builds objects through the no-argument constructor, so the field initializers run first
     * and any key missing from the file keeps its default value.
     */
    @SerializedName("enableGreenSquare")
    public boolean enableGreenSquare = true;

    @SerializedName("enableColoredBorders")
    public boolean enableColoredBorders = false;

    /**
     * The screen limits both cooldowns to 0 through 360, but a value loaded from the file is kept
     * as written, with no range check.
     */
    @SerializedName("goldenAppleCooldown")
    public int goldenAppleCooldown = 0;

    @SerializedName("enchantedAppleCooldown")
    public int enchantedAppleCooldown = 0;

    /**
     * Stays null until the first getInstance or reload, and then every caller shares this one
     * object.
     */
    private static ModConfig INSTANCE;

    public static ModConfig getInstance() {
        if (INSTANCE == null) {
            INSTANCE = loadConfig();
        }
        return INSTANCE;
    }

    private static ModConfig loadConfig() {
        File configFile = new File(FabricLoader.getInstance().getConfigDir().toFile(), "perfectheal1_21_1.json");
        
        // An existing file is never rewritten here, even when parsing fails, so a malformed file
        // stays on disk while defaults are used in memory.
        if (configFile.exists()) {
            try (FileReader reader = new FileReader(configFile)) {
                Gson gson = new Gson();
                ModConfig loaded = gson.fromJson(reader, ModConfig.class);
                // An empty file deserializes to null
                return loaded != null ? loaded : new ModConfig();
            } catch (IOException | JsonParseException e) {
                // The defaults returned here are not saved, so the bad file is read and rejected
                // again on the next load.
                e.printStackTrace();
                return new ModConfig();
            }
        }
        
        // Create default config
        ModConfig config = new ModConfig();
        // Only a missing file causes a write, so a first run creates a file with the default
        // values.
        saveConfig(config);
        return config;
    }

    private static void saveConfig(ModConfig config) {
        File configFile = new File(FabricLoader.getInstance().getConfigDir().toFile(), "perfectheal1_21_1.json");
        
        // FileWriter truncates the file before writing; if writing fails, the trace is printed and
        // the in-memory values are kept.
        try (FileWriter writer = new FileWriter(configFile)) {
            Gson gson = new GsonBuilder().setPrettyPrinting().create();
            gson.toJson(config, writer);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Any values changed in the old instance but not yet saved are lost; screen lambdas call
     * getInstance when they run, so afterwards they act on the new instance.
     */
    public static void reload() {
        INSTANCE = loadConfig();
    }
    
    public static ConfigBuilder createConfigScreen() {
        // The saving runnable writes whatever getInstance holds when the screen is saved.
        ConfigBuilder builder = ConfigBuilder.create()
            .setTitle(class_2561.method_43471("title.perfectheal1_21_1.config"))
            .setSavingRunnable(() -> saveConfig(getInstance()));
        
        ConfigCategory general = builder.getOrCreateCategory(class_2561.method_43471("category.perfectheal1_21_1.general"));
        // Each entry starts at the current stored value, and its default matches the field
        // initializer, so a reset restores the same value a new config would have.
        ConfigEntryBuilder entryBuilder = builder.entryBuilder();
        
        // Green square toggle
        general.addEntry(entryBuilder.startBooleanToggle(class_2561.method_43471("option.perfectheal1_21_1.enableGreenSquare"), 
                    getInstance().enableGreenSquare)
                .setDefaultValue(true)
                .setTooltip(new class_2561[]{class_2561.method_43471("tooltip.perfectheal1_21_1.enableGreenSquare")})
                .setSaveConsumer(newValue -> getInstance().enableGreenSquare = newValue)
                .build());
        
        // Colored borders toggle
        general.addEntry(entryBuilder.startBooleanToggle(class_2561.method_43471("option.perfectheal1_21_1.enableColoredBorders"), 
                    getInstance().enableColoredBorders)
                .setDefaultValue(false)
                .setTooltip(new class_2561[]{class_2561.method_43471("tooltip.perfectheal1_21_1.enableColoredBorders")})
                .setSaveConsumer(newValue -> getInstance().enableColoredBorders = newValue)
                .build());
        
        // Golden apple cooldown slider
        general.addEntry(entryBuilder.startIntSlider(class_2561.method_43471("option.perfectheal1_21_1.goldenAppleCooldown"), 
                    getInstance().goldenAppleCooldown, 0, 360)
                .setDefaultValue(0)
                .setTooltip(new class_2561[]{class_2561.method_43471("tooltip.perfectheal1_21_1.goldenAppleCooldown")})
                .setSaveConsumer(newValue -> getInstance().goldenAppleCooldown = newValue)
                .build());
        
        // Enchanted apple cooldown slider
        general.addEntry(entryBuilder.startIntSlider(class_2561.method_43471("option.perfectheal1_21_1.enchantedAppleCooldown"), 
                    getInstance().enchantedAppleCooldown, 0, 360)
                .setDefaultValue(0)
                .setTooltip(new class_2561[]{class_2561.method_43471("tooltip.perfectheal1_21_1.enchantedAppleCooldown")})
                .setSaveConsumer(newValue -> getInstance().enchantedAppleCooldown = newValue)
                .build());
        
        // The builder is returned unbuilt, so the caller decides when to build the screen and show
        // it.
        return builder;
    }
}
