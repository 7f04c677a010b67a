package org.bukkit.event.entity;

import java.util.List;

import org.bukkit.entity.Entity;

/** Stand-in for Bukkit's EntityDeathEvent. */
public class EntityDeathEvent {

    private final Entity entity;
    /**
     * Drops are strings here, where Bukkit's are ItemStacks.
     */
    private final List<String> drops;
    private int droppedExp;

    public EntityDeathEvent(Entity entity, int droppedExp, List<String> drops) {
        this.entity = entity;
        this.droppedExp = droppedExp;
        this.drops = drops;
    }

    public int getDroppedExp() {
        return droppedExp;
    }

    public void setDroppedExp(int exp) {
        droppedExp = exp;
    }

    public List<String> getDrops() {
        return drops;
    }

    public Entity getEntity() {
        return entity;
    }
}
