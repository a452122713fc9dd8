// Stand-in for CraftBukkit (the Minecraft server's), compiled for tests and the example only.
package org.bukkit.craftbukkit.v1_12_R1.entity;

import net.minecraft.server.v1_12_R1.Entity;

public class CraftEntity implements org.bukkit.entity.Entity {

    private final Entity entity;

    /** The stand-in's own: an entity with a new NMS entity of its own. */
    public CraftEntity() {
        this(new Entity());
    }

    public CraftEntity(Entity entity) {
        this.entity = entity;
    }

    public Entity getHandle() {
        return entity;
    }
}
