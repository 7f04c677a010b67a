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
    private static boolean update = false;

    @Override
    public void onDisable() {
        log.info("[" + this + "]" + " is disabled" + "!");
    }

    @Override
    public void onEnable() {
        // Config defaults must be written before setupUpdater reads the UpdateCheck key.
        loadConfiguration();
        setupUpdater();
        Bukkit.getPluginManager().registerEvents(new EntityListener(this), this);
        log.info("[" + this + "]" + " is enabled" + "!");
        // A metrics failure is only printed, so the plugin still finishes enabling.
        try {
            MetricsLite metrics = new MetricsLite(this);
            metrics.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void loadConfiguration() {
        final String updateCheck = "AntiXPFarm.UpdateCheck", blockSpawners = "AntiXPFarm.BlockSpawners", blockEnderFall = "AntiXPFarm.BlockEnderFall";
        getConfig().addDefault(updateCheck, true);
        getConfig().addDefault(blockSpawners, true);
        getConfig().addDefault(blockEnderFall, false);
        // Keys missing from the config file are filled from these defaults and saved, while values
        // already set there are kept.
        getConfig().options().copyDefaults(true);
        saveConfig();
    }

    private void setupUpdater() {
        if (getConfig().getBoolean("AntiXPFarm.UpdateCheck")) {
            log.log(Level.INFO, "Checking for a new update...");

            Updater updater = new Updater(this, "antixpfarm", this.getFile(), Updater.UpdateType.DEFAULT, false);
            // Any result other than NO_UPDATE counts as an available update.
            update = updater.getResult() != Updater.UpdateResult.NO_UPDATE;

            this.getLogger().log(Level.INFO, "Update avaliable: " + update);
        }
    }

}
