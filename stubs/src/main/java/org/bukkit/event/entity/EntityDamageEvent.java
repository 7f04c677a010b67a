package org.bukkit.event.entity;

import org.bukkit.entity.*;

/** Stand-in for Bukkit's EntityDamageEvent. */
public class EntityDamageEvent {

    /**
     * Two causes only; Bukkit's DamageCause has many.
     */
    public enum DamageCause { ENTITY_ATTACK, FALL }

    private final Entity entity;
    private final DamageCause cause;

    public EntityDamageEvent(Entity entity, DamageCause cause) {
        this.entity = entity;
        this.cause = cause;
    }

    public DamageCause getCause() {
        return cause;
    }

    public Entity getEntity() {
        return entity;
    }

    public EntityType getEntityType() {
        return entity.getType();
    }
}
