// Stand-in for the Bukkit API, not the real one: settings kept in a file, where a dotted path is a
// nested section, with defaults that get falls back to.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.InvalidConfigurationException;

public abstract class FileConfiguration {
    private Map<String, Object> root = new LinkedHashMap<>();
    private final Map<String, Object> defaults = new LinkedHashMap<>();
    private final Options options = new Options();

    /** The value at the path, else its default, else null. */
    public Object get(String path) {
        Object value = valueAt(path);
        return value != null ? value : defaults.get(path);
    }

    private Object valueAt(String path) {
        Object value = root;
        for (String key : path.split("\\.")) {
            value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
        }
        return value;
    }

    public String getString(String path) {
        Object value = get(path);
        return value != null ? value.toString() : null;
    }

    public int getInt(String path) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public boolean getBoolean(String path) {
        return Boolean.TRUE.equals(get(path));
    }

    @SuppressWarnings("unchecked")
    public void set(String path, Object value) {
        Map<String, Object> section = root;
        String[] keys = path.split("\\.");
        for (int i = 0; i < keys.length - 1; i++) {
            Object child = section.get(keys[i]);
            if (!(child instanceof Map)) {
                child = new LinkedHashMap<String, Object>();
                section.put(keys[i], child);
            }
            section = (Map<String, Object>) child;
        }
        section.put(keys[keys.length - 1], value);
    }

    public void addDefault(String path, Object value) {
        defaults.put(path, value);
    }

    public Options options() {
        return options;
    }

    /** Replaces every value with what the file holds. */
    public void load(File file) throws IOException, InvalidConfigurationException {
        root = loadFromString(Files.readString(file.toPath(), StandardCharsets.UTF_8));
    }

    /** Writes every value, and with copyDefaults also each default that has no value yet. */
    public void save(File file) throws IOException {
        if (options.copyDefaults) {
            defaults.forEach((path, value) -> {
                if (valueAt(path) == null) {
                    set(path, value);
                }
            });
        }
        file.getAbsoluteFile().getParentFile().mkdirs();
        Files.writeString(file.toPath(), saveToString(root), StandardCharsets.UTF_8);
    }

    protected abstract Map<String, Object> loadFromString(String text) throws InvalidConfigurationException;

    protected abstract String saveToString(Map<String, Object> values);

    public static final class Options {
        private boolean copyDefaults;

        public Options copyDefaults(boolean value) {
            this.copyDefaults = value;
            return this;
        }
    }
}
