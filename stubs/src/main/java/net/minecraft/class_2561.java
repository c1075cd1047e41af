// Заглушка Minecraft: Text, перевод из assets/<namespace>/lang/en_us.json.
package net.minecraft;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class class_2561 {
    private final String key;

    private class_2561(String key) {
        this.key = key;
    }

    public static class_2561 method_43471(String key) {
        return new class_2561(key);
    }

    public String method_10851() {
        // Reads the namespace's en_us.json on every call, whereas Minecraft uses the loaded
        // language.
        try (InputStream in = class_2561.class.getResourceAsStream("/assets/" + key.split("\\.")[1] + "/lang/en_us.json")) {
            Map<?, ?> language = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Map.class);
            return language.containsKey(key) ? language.get(key).toString() : key;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
