/*
 * Static helpers that read a numeric entry from a node map through asDouble(). doubleAt throws
 * MappingException naming a missing key, while doubleAtOr returns the given fallback.
 */
package raltetia.DeathLocator.mlib.data.convert.bukkit;

import java.util.Map;

import raltetia.DeathLocator.mlib.data.convert.MappingException;
import raltetia.DeathLocator.mlib.data.ir.Node;

/** Package-private node helpers shared by the Bukkit converters. */
final class NodeMaps {

    private NodeMaps() {}

    static double doubleAt(final Map<String, Node> map, final String key) {
        final Node node = map.get(key);
        if (node == null) throw new MappingException("Missing \"" + key + "\" in stored value");
        return node.asDouble();
    }

    static double doubleAtOr(final Map<String, Node> map, final String key, final double fallback) {
        final Node node = map.get(key);
        return node == null ? fallback : node.asDouble();
    }

}
