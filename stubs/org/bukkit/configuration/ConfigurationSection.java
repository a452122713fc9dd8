// Stand-in for the Bukkit API (the Minecraft server's), for tests and the example only.
package org.bukkit.configuration;

import java.util.List;
import java.util.Set;

/**
 * A section of a configuration. Paths are dotted ("a.b.c"); "" is the section itself.
 */
public interface ConfigurationSection {

    /** The keys in file order. */
    Set<String> getKeys(boolean deep);

    boolean contains(String path);

    ConfigurationSection getConfigurationSection(String path);

    boolean isList(String path);

    /** The list's strings, numbers, booleans and characters as strings; empty if there is no list. */
    List<String> getStringList(String path);

    String getString(String path);

    boolean getBoolean(String path);

    double getDouble(String path);

    long getLong(String path);
}
