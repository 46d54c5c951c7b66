// Stand-in for Bukkit's SpawnCategory.
package org.bukkit.entity;

public enum SpawnCategory {
    MONSTER, ANIMAL, AMBIENT
}
