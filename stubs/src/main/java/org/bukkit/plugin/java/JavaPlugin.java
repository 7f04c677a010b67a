package org.bukkit.plugin.java;

import java.io.File;
import java.util.logging.Logger;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

/** Stand-in for Bukkit's JavaPlugin. */
public abstract class JavaPlugin {

    private PluginDescriptionFile description;
    private File dataFolder;
    private File file;
    private FileConfiguration config;

    public void init(PluginDescriptionFile description, File dataFolder, File file) {
        this.description = description;
        this.dataFolder = dataFolder;
        this.file = file;
        // Read here, without the defaults Bukkit takes from the jar's config.yml.
        config = new FileConfiguration(new File(dataFolder, "config.yml"));
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public FileConfiguration getConfig() {
        return config;
    }

    public void saveConfig() {
        // Save failures throw here; Bukkit's saveConfig logs them instead.
        config.save();
    }

    protected File getFile() {
        return file;
    }

    public Logger getLogger() {
        return Logger.getLogger(description.getName());
    }

    public PluginDescriptionFile getDescription() {
        return description;
    }

    public File getDataFolder() {
        return dataFolder;
    }

    @Override
    public String toString() {
        return description.getName() + " v" + description.getVersion();
    }
}
