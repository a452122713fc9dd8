// Stand-in for the Bukkit API (the Minecraft server's), compiled for tests and the example only.
package org.bukkit;

public interface World {

    String getName();
}
