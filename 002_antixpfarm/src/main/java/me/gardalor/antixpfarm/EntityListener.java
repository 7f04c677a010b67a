package me.gardalor.antixpfarm;

import java.util.HashSet;
import java.util.UUID;

import org.bukkit.entity.EntityType;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDeathEvent;

/**
 * Spawner mobs and endermen hurt by falling are marked, and a marked entity drops no experience on
 * death.
 */
public class EntityListener implements Listener {

    // entities that drop no experience when they die
    HashSet<UUID> map = new HashSet<UUID>();

    public AntiXPFarm plugin;

    public EntityListener(AntiXPFarm inst) {
        plugin = inst;
    }

    @EventHandler
    public void onCreatureSpawn(CreatureSpawnEvent event) {
        UUID uid = event.getEntity().getUniqueId();
        // The option is read on each spawn, so a changed setting affects only later spawns.
        if (plugin.getConfig().getBoolean("AntiXPFarm.BlockSpawners")) {
            if (event.getSpawnReason() == CreatureSpawnEvent.SpawnReason.SPAWNER) {
                map.add(uid);
            }
        }
    }

    @EventHandler
    void onPlayerDamage(EntityDamageEvent event) {
        UUID uid = event.getEntity().getUniqueId();
        if (plugin.getConfig().getBoolean("AntiXPFarm.BlockEnderFall")) {
            if (event.getEntityType() == EntityType.ENDERMAN) {
                if (event.getCause() == EntityDamageEvent.DamageCause.FALL) {
                    // Repeated fall damage to the same enderman keeps a single entry.
                    map.add(uid);
                }
            }
        }
    }

    @EventHandler
    public void onEntityDeath(EntityDeathEvent event) {
        UUID uid = event.getEntity().getUniqueId();
        if (map.contains(uid)) {
            event.setDroppedExp(0);
            // Each mark covers one death and is dropped with it.
            map.remove(uid);
        }
    }

}
