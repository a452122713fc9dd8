// Stand-in for the Bukkit API (the Minecraft server's), compiled for tests and the example only.
package org.bukkit;

import java.util.UUID;

public interface OfflinePlayer {

    UUID getUniqueId();
}
