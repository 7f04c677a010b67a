package org.bukkit.entity;

/** Stand-in for Bukkit's EntityType. */
public enum EntityType {
    ENDERMAN, ZOMBIE
}
