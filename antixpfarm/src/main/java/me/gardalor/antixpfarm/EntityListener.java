/*
 * Marks entities judged to be farmed by their UUID, then strips their loot when they die. The
 * spawn and damage handlers add UUIDs to one shared set, and the death handler checks and removes
 * them. Each handler reads its config flag on every event.
 */
package me.gardalor.antixpfarm;

import java.util.HashSet;
import java.util.UUID;

import org.bukkit.entity.EntityType;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDeathEvent;

public class EntityListener implements Listener {

    HashSet<UUID> marked = new HashSet<>();
    public AntiXPFarm plugin;

    public EntityListener(AntiXPFarm plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onCreatureSpawn(CreatureSpawnEvent event) {
        UUID uid = event.getEntity().getUniqueId();
            // With this flag off, spawner mobs are never marked, so BlockXP and BlockMobDrops do
            // not affect them.
            if (!plugin.getConfig().getBoolean("AntiXPFarm.BlockSpawners")) {
                return;
            }
            if (event.getSpawnReason() == CreatureSpawnEvent.SpawnReason.SPAWNER) {
                marked.add(uid);
            }
    }

    @EventHandler
    void onEntityDamage(final EntityDamageEvent event) {
        UUID uid = event.getEntity().getUniqueId();
        if (plugin.getConfig().getBoolean("AntiXPFarm.BlockEnderFall")) {
            // An enderman stays marked after one fall until it dies, even if something else later
            // kills it.
            if ((event.getEntityType() == EntityType.ENDERMAN) && (event.getCause() == EntityDamageEvent.DamageCause.FALL)) {
                marked.add(uid);
            }
        }
    }

    @EventHandler
    public void onEntityDeath(EntityDeathEvent event){
        UUID uid = event.getEntity().getUniqueId();
        // Drops and XP are controlled separately, so a marked mob can lose one and keep the other.
        if (plugin.getConfig().getBoolean("AntiXPFarm.BlockMobDrops") && marked.contains(uid)) {
            event.getDrops().clear();
        }
        if (plugin.getConfig().getBoolean("AntiXPFarm.BlockXP") && marked.contains(uid)) {
            event.setDroppedExp(0);
        }
        // Runs whatever the flags are, so the set does not keep UUIDs of dead entities; removing
        // an unmarked UUID does nothing.
        marked.remove(uid);
    }
}
