// Stand-in for the Bukkit API (the Minecraft server's), for tests and the example only.
package org.bukkit.configuration.file;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.InvalidConfigurationException;
import org.yaml.snakeyaml.LoaderOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.SafeConstructor;
import org.yaml.snakeyaml.error.YAMLException;

/**
 * A configuration read from YAML text. Nested sections are views over the same maps.
 */
public class YamlConfiguration implements ConfigurationSection {

    private Map<String, Object> values;

    public YamlConfiguration() {
        this(new LinkedHashMap<>());
    }

    private YamlConfiguration(Map<String, Object> values) {
        this.values = values;
    }

    /**
     * Replaces the contents with the YAML text's. Empty text gives an empty configuration.
     */
    public void loadFromString(String contents) throws InvalidConfigurationException {
        Object loaded;
        try {
            loaded = new Yaml(new SafeConstructor(new LoaderOptions())).load(contents);
        } catch (YAMLException e) {
            throw new InvalidConfigurationException("Invalid YAML: " + e.getMessage(), e);
        }
        if (loaded != null && !(loaded instanceof Map)) {
            throw new InvalidConfigurationException("Top level is not a Map.");
        }
        values = loaded == null ? new LinkedHashMap<>() : keyed((Map<?, ?>) loaded);
    }

    /** Copies the map with every key as a string (YAML may load "0:" as a number). */
    private static Map<String, Object> keyed(Map<?, ?> map) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            Object value = entry.getValue();
            out.put(String.valueOf(entry.getKey()), value instanceof Map ? keyed((Map<?, ?>) value) : value);
        }
        return out;
    }

    /** The keys directly under this section (the stand-in lists no deeper keys). */
    @Override
    public Set<String> getKeys(boolean deep) {
        // The deep flag is ignored; Bukkit with deep true also lists nested keys as dotted paths.
        return new LinkedHashSet<>(values.keySet());
    }

    @Override
    public boolean contains(String path) {
        return get(path) != null;
    }

    @Override
    public ConfigurationSection getConfigurationSection(String path) {
        Object value = get(path);
        return value instanceof ConfigurationSection ? (ConfigurationSection) value : null;
    }

    @Override
    public boolean isList(String path) {
        return get(path) instanceof List;
    }

    @Override
    public List<String> getStringList(String path) {
        Object value = get(path);
        List<String> out = new ArrayList<>();
        if (!(value instanceof List)) return out;
        for (Object item : (List<?>) value) {
            if (item instanceof String || item instanceof Number || item instanceof Boolean
                    || item instanceof Character) {
                out.add(String.valueOf(item));
            }
        }
        return out;
    }

    @Override
    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    @Override
    public boolean getBoolean(String path) {
        Object value = get(path);
        return value instanceof Boolean && (Boolean) value;
    }

    @Override
    public double getDouble(String path) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).doubleValue() : 0;
    }

    @Override
    public long getLong(String path) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).longValue() : 0;
    }

    /** The value at the dotted path, a nested map as a section; "" is this section. */
    @SuppressWarnings("unchecked")
    private Object get(String path) {
        Object current = values;
        if (!path.isEmpty()) {
            for (String part : path.split("\\.", -1)) {
                if (!(current instanceof Map)) return null;
                current = ((Map<?, ?>) current).get(part);
            }
        }
        return current instanceof Map ? new YamlConfiguration((Map<String, Object>) current) : current;
    }
}
