package org.bukkit.configuration.file;

import java.io.*;
import java.util.*;

import org.yaml.snakeyaml.Yaml;

/** Stand-in for Bukkit's FileConfiguration: YAML, a path's dots nesting its keys. */
public class FileConfiguration {

    private final File file;
    private final Map<String, Object> defaults = new LinkedHashMap<>();
    private Map<String, Object> root = new LinkedHashMap<>();

    public FileConfiguration(File file) {
        this.file = file;
        try (Reader in = new FileReader(file)) {
            root = Objects.requireNonNullElse(new Yaml().load(in), root);
        } catch (IOException e) {
            // no file yet
        }
    }

    public void addDefault(String path, Object value) {
        defaults.put(path, value);
    }

    public boolean getBoolean(String path) {
        String[] keys = path.split("\\.");
        // This getBoolean ignores defaults; Bukkit's falls back to the default value for an unset
        // path.
        return Boolean.TRUE.equals(section(keys).get(keys[keys.length - 1]));
    }

    public FileConfiguration options() {
        return this;
    }

    /**
     * Copies at once whatever the flag, while Bukkit copies only when it is true.
     */
    public void copyDefaults(boolean copy) {
        defaults.forEach((path, value) -> {
            String[] keys = path.split("\\.");
            section(keys).putIfAbsent(keys[keys.length - 1], value);
        });
    }

    // The map holding the last key, made if missing.
    @SuppressWarnings("unchecked")
    private Map<String, Object> section(String[] keys) {
        Map<String, Object> section = root;
        for (int i = 0; i < keys.length - 1; i++) {
            section = (Map<String, Object>) section.computeIfAbsent(keys[i], key -> new LinkedHashMap<>());
        }
        return section;
    }

    public void save() {
        file.getParentFile().mkdirs();
        try (Writer out = new FileWriter(file)) {
            new Yaml().dump(root, out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
