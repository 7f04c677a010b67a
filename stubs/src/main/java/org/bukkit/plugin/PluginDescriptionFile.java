package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/** Stand-in for Bukkit's PluginDescriptionFile: plugin.yml. */
public class PluginDescriptionFile {

    private final Map<String, String> yaml;

    public PluginDescriptionFile(InputStream in) {
        // No checks; Bukkit requires name, version and main.
        yaml = new Yaml().load(in);
    }

    public String getName() {
        return yaml.get("name");
    }

    public String getVersion() {
        return yaml.get("version");
    }

    public String getMain() {
        return yaml.get("main");
    }
}
