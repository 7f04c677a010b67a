package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

/** Stand-in for Bukkit's CreatureSpawnEvent. */
public class CreatureSpawnEvent {

    /**
     * Two reasons only; Bukkit's SpawnReason has many.
     */
    public enum SpawnReason { NATURAL, SPAWNER }

    private final Entity entity;
    private final SpawnReason spawnReason;

    public CreatureSpawnEvent(Entity entity, SpawnReason spawnReason) {
        this.entity = entity;
        this.spawnReason = spawnReason;
    }

    public SpawnReason getSpawnReason() {
        return spawnReason;
    }

    public Entity getEntity() {
        return entity;
    }
}
