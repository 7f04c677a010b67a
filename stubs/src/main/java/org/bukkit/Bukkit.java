package org.bukkit;

import java.util.logging.Logger;

import org.bukkit.plugin.PluginManager;

/** Stand-in for Bukkit's static access to the server. */
public final class Bukkit {

    private static final PluginManager pluginManager = new PluginManager();

    public static Logger getLogger() {
        return Logger.getLogger("Minecraft");
    }

    public static PluginManager getPluginManager() {
        return pluginManager;
    }
}
