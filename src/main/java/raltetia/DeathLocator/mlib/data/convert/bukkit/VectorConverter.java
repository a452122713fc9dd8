/*
 * Maps a Bukkit Vector to a map node with "x", "y" and "z" doubles and back again. Reading needs
 * all three keys, and a missing one throws MappingException from NodeMaps.doubleAt.
 */
package raltetia.DeathLocator.mlib.data.convert.bukkit;

import java.util.LinkedHashMap;
import java.util.Map;

import raltetia.DeathLocator.mlib.data.DataMapper;
import raltetia.DeathLocator.mlib.data.convert.TypeConverter;
import raltetia.DeathLocator.mlib.data.ir.Node;

import org.bukkit.util.Vector;

/** Converts {@link Vector}s as plain {@code x}/{@code y}/{@code z} maps. */
public class VectorConverter implements TypeConverter<Vector> {

    @Override
    public Class<Vector> type() {
        return Vector.class;
    }

    @Override
    public Node serialize(final Vector value, final DataMapper mapper) {
        final LinkedHashMap<String, Node> out = new LinkedHashMap<>();
        // The entries go into the insertion-ordered map in x, y, z order.
        out.put("x", Node.of(value.getX()));
        out.put("y", Node.of(value.getY()));
        out.put("z", Node.of(value.getZ()));
        return Node.map(out);
    }

    @Override
    public Vector deserialize(final Node node, final DataMapper mapper) {
        final Map<String, Node> map = node.asMap();
        // Arguments are evaluated left to right, so when several keys are missing the error names
        // x first, then y, then z.
        return new Vector(NodeMaps.doubleAt(map, "x"), NodeMaps.doubleAt(map, "y"), NodeMaps.doubleAt(map, "z"));
    }

}
