// Stand-in for the Bukkit API (the Minecraft server's), compiled for tests and the example only.
package org.bukkit;

public enum Material {
    /**
     * Eight constants only; Bukkit's Material has many more.
     */
    AIR, STONE, DIRT, DIAMOND_SWORD, POTION, SPLASH_POTION, LINGERING_POTION, TIPPED_ARROW
}
