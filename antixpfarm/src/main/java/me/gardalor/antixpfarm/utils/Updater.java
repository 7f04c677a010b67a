/*
 * Runs the whole update check inside the constructor and keeps its outcome for getResult.
 */
package me.gardalor.antixpfarm.utils;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.nio.file.Files;

import org.bukkit.plugin.java.JavaPlugin;

/** Downloads a newer version of the plugin from the update server. */
public class Updater {

    public enum UpdateType { DEFAULT }

    public enum UpdateResult { SUCCESS, NO_UPDATE, FAIL_SERVER, FAIL_DOWNLOAD }

    private UpdateResult result = UpdateResult.FAIL_SERVER;

    public Updater(JavaPlugin plugin, String slug, File file, UpdateType type, boolean announce) {
        try {
            URL query = new URL(System.getProperty("antixpfarm.updateUrl", "https://dev.bukkit.org/projects/") + slug);
            // The reply must be two words, version and path, e.g. "9.9
            // /antixpfarm/antixpfarm-9.9.jar"; other shapes keep FAIL_SERVER.
            String[] latest = new String(query.openStream().readAllBytes()).trim().split(" ");
            if (latest.length != 2) {
                return;
            }
            // Only equality is tested, so any different version, older ones too, gets downloaded.
            if (latest[0].equals(plugin.getDescription().getVersion())) {
                result = UpdateResult.NO_UPDATE;
            } else {
                // Set first, so an IOException from here on leaves FAIL_DOWNLOAD.
                result = UpdateResult.FAIL_DOWNLOAD;
                File update = new File(plugin.getDataFolder().getParentFile(), "update");
                update.mkdirs();
                // The path resolves against the query URL; the copy takes the running jar's file
                // name.
                Files.write(new File(update, file.getName()).toPath(), new URL(query, latest[1]).openStream().readAllBytes());
                result = UpdateResult.SUCCESS;
            }
        } catch (IOException e) {
            // result tells which step failed
        }
    }

    public UpdateResult getResult() {
        return result;
    }
}
