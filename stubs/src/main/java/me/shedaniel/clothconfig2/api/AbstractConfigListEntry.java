// Замена Cloth Config: запись настроек и её строитель.
package me.shedaniel.clothconfig2.api;

import java.util.function.Consumer;

import net.minecraft.class_2561;

/**
 * Builder and entry in one: build returns this same object, while in Cloth Config the start
 * methods return separate builders whose build creates the entry.
 */
public class AbstractConfigListEntry<T extends Comparable<T>> {
    public final class_2561 name;
    public T value;
    public T defaultValue;
    public class_2561[] tooltip;
    public Consumer<T> saveConsumer;
    private final T min;
    private final T max;

    public AbstractConfigListEntry(class_2561 name, T value, T min, T max) {
        this.name = name;
        this.min = min;
        this.max = max;
        setValue(value);
    }

    public AbstractConfigListEntry<T> setDefaultValue(T defaultValue) {
        this.defaultValue = defaultValue;
        return this;
    }

    public AbstractConfigListEntry<T> setTooltip(class_2561... tooltip) {
        this.tooltip = tooltip;
        return this;
    }

    public AbstractConfigListEntry<T> setSaveConsumer(Consumer<T> saveConsumer) {
        this.saveConsumer = saveConsumer;
        return this;
    }

    public AbstractConfigListEntry<T> build() {
        return this;
    }

    public void setValue(T newValue) {
        if (min != null && newValue.compareTo(min) < 0) {
            newValue = min;
        } else if (max != null && newValue.compareTo(max) > 0) {
            newValue = max;
        }
        value = newValue;
    }

    public void resetToDefault() {
        setValue(defaultValue);
    }

    public void save() {
        saveConsumer.accept(value);
    }

    @Override
    public String toString() {
        return name.method_10851() + " = " + value + " (default " + defaultValue + "): " + tooltip[0].method_10851();
    }
}
