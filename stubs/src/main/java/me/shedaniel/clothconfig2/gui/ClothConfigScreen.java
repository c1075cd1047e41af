// Замена Cloth Config: экран настроек.
package me.shedaniel.clothconfig2.gui;

import java.util.ArrayList;
import java.util.List;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;
import me.shedaniel.clothconfig2.api.ConfigBuilder;
import net.minecraft.class_437;

public class ClothConfigScreen extends class_437 {
    public final ConfigBuilder builder;
    public final List<AbstractConfigListEntry<?>> entries = new ArrayList<>();

    public ClothConfigScreen(ConfigBuilder builder) {
        this.builder = builder;
        builder.categories.values().forEach(category -> entries.addAll(category.entries));
    }

    public void saveAll() {
        entries.forEach(AbstractConfigListEntry::save);
        builder.savingRunnable.run();
    }
}
