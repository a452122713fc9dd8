/*
 * Maps a Location to a map node holding an optional world name, required x/y/z doubles, and
 * yaw/pitch written only when either one is non-zero. Deserialize looks the world up by name
 * through Bukkit. If that world is not loaded it warns through the mapper and builds the Location
 * with a null world. Coordinates go through NodeMaps.doubleAt, and missing angles default to 0.
 */
package raltetia.DeathLocator.mlib.data.convert.bukkit;

import java.util.LinkedHashMap;
import java.util.Map;

import raltetia.DeathLocator.mlib.data.DataMapper;
import raltetia.DeathLocator.mlib.data.convert.TypeConverter;
import raltetia.DeathLocator.mlib.data.ir.Node;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;

/** Converts inline {@link Location}s: world (by name), coordinates, and view angles
 *  only when either is non-zero. */
public class LocationConverter implements TypeConverter<Location> {

    @Override
    public Class<Location> type() {
        return Location.class;
    }

    @Override
    public Node serialize(final Location value, final DataMapper mapper) {
        final LinkedHashMap<String, Node> out = new LinkedHashMap<>();
        // A Location with no world omits the key and reads back with a null world and no warning.
        if (value.getWorld() != null) out.put("world", Node.of(value.getWorld().getName()));
        out.put("x", Node.of(value.getX()));
        out.put("y", Node.of(value.getY()));
        out.put("z", Node.of(value.getZ()));
        // Both angles are written together: yaw 90 with pitch 0 stores both keys, while 0/0 stores
        // neither.
        if (value.getYaw() != 0f || value.getPitch() != 0f) {
            out.put("yaw", Node.of(value.getYaw()));
            out.put("pitch", Node.of(value.getPitch()));
        }
        return Node.map(out);
    }

    @Override
    public Location deserialize(final Node node, final DataMapper mapper) {
        final Map<String, Node> map = node.asMap();
        World world = null;
        final Node worldNode = map.get("world");
        // A "world" node that is not a string is skipped, which leaves a null world and gives no
        // warning.
        if (worldNode != null && worldNode.is(Node.NodeType.STR)) {
            world = Bukkit.getWorld(worldNode.asString());
            if (world == null)
                mapper.warn("World \"" + worldNode.asString()
                        + "\" not loaded, Location bound with null world (data preserved)");
        }
        // A missing coordinate throws MappingException.
        double x = NodeMaps.doubleAt(map, "x"), y = NodeMaps.doubleAt(map, "y"),
                z = NodeMaps.doubleAt(map, "z");
        float yaw = (float) NodeMaps.doubleAtOr(map, "yaw", 0), pitch = (float) NodeMaps.doubleAtOr(map, "pitch", 0);
        return new Location(world, x, y, z, yaw, pitch);
    }

}
