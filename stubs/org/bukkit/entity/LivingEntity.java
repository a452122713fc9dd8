// Stand-in for the Bukkit API (the Minecraft server's), compiled for tests and the example only.
package org.bukkit.entity;

/** Only named by XSeries' method signatures. */
public interface LivingEntity extends Entity {
}
