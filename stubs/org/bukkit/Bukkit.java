// Stand-in for the Bukkit API (the Minecraft server's), compiled for tests and the example only.
package org.bukkit;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public final class Bukkit {

    private static final Map<String, World> worlds = new LinkedHashMap<>();
    private static String version = "1.12.2-R0.1-SNAPSHOT";

    private Bukkit() {
    }

    public static String getBukkitVersion() {
        return version;
    }

    /** The stand-in's own (no such setter in Bukkit): the version the stand-in server reports. */
    public static void setBukkitVersion(String bukkitVersion) {
        version = bukkitVersion;
    }

    public static World getWorld(String name) {
        return worlds.get(name);
    }

    /** Loads the named world, or returns it if it is loaded already. */
    public static World createWorld(WorldCreator creator) {
        return worlds.computeIfAbsent(creator.name(), LoadedWorld::new);
    }

    public static OfflinePlayer getOfflinePlayer(UUID id) {
        return new KnownPlayer(id);
    }

    private record LoadedWorld(String name) implements World {
        @Override
        public String getName() {
            return name;
        }
    }

    private record KnownPlayer(UUID id) implements OfflinePlayer {
        @Override
        public UUID getUniqueId() {
            return id;
        }
    }
}
