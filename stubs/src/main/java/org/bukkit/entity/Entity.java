package org.bukkit.entity;

import java.util.UUID;

/** Stand-in for a Bukkit entity. */
public class Entity {

    /**
     * A class with a random id here; Bukkit's Entity is an interface.
     */
    private final UUID uniqueId = UUID.randomUUID();
    private final EntityType type;

    public Entity(EntityType type) {
        this.type = type;
    }

    public UUID getUniqueId() {
        return uniqueId;
    }

    public EntityType getType() {
        return type;
    }
}
