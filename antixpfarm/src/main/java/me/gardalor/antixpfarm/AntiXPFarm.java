/*
 * Plugin entry point: on enable it writes default settings into the config file, optionally runs
 * an update check, registers the entity listener and starts the metrics object. Configuration is
 * loaded first because the update check and every listener handler read its flags. The listener
 * gets this plugin instance and queries its config on each event.
 */
package me.gardalor.antixpfarm;

import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import me.gardalor.antixpfarm.utils.Updater;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class AntiXPFarm extends JavaPlugin {

    Logger log = Bukkit.getLogger();
    public AntiXPFarm plugin;
    /**
     * Stays false unless the update check runs, then true for any result other than NO_UPDATE.
     */
    private static boolean update = false;

    @Override
    public void onDisable() {
        log.info("[" + this + "]" + " is disabled" + "!");
    }

    @Override
    public void onEnable() {
        // Must precede setupUpdater, which reads the UpdateCheck key this step guarantees exists.
        loadConfiguration();
        setupUpdater();
        Bukkit.getPluginManager().registerEvents(new EntityListener(this), this);
        log.info("[" + this + "]" + " is enabled" + "!");
        try {
            MetricsLite metrics = new MetricsLite(this);
            metrics.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void loadConfiguration() {
        String updateCheckPath = "AntiXPFarm.UpdateCheck";
        String blockSpawnersPath = "AntiXPFarm.BlockSpawners";
        String blockEnderFallPath = "AntiXPFarm.BlockEnderFall";
        String blockMobDropsPath = "AntiXPFarm.BlockMobDrops";
        String blockXPPath = "AntiXPFarm.BlockXP";

        // Defaults block spawner mobs and XP, but not drops or enderman falls.
        this.getConfig().addDefault(updateCheckPath, true);
        this.getConfig().addDefault(blockSpawnersPath, true);
        this.getConfig().addDefault(blockEnderFallPath, false);
        this.getConfig().addDefault(blockMobDropsPath, false);
        this.getConfig().addDefault(blockXPPath, true);
        // With copyDefaults, saving adds missing keys to the file and leaves values already set
        // there unchanged.
        this.getConfig().options().copyDefaults(true);
        this.saveConfig();
    }

    private void setupUpdater() {
        if (getConfig().getBoolean("AntiXPFarm.UpdateCheck")) {
            log.log(Level.INFO, "Checking for a new update...");
            Updater updater = new Updater(this, "antixpfarm", this.getFile(), Updater.UpdateType.DEFAULT, false);
            update = updater.getResult() != Updater.UpdateResult.NO_UPDATE;
            this.getLogger().log(Level.INFO, "Update avaliable: " + update);
        }
    }
}
