package raltetia.DeathLocator.mlib.data.convert.bukkit;

import raltetia.DeathLocator.mlib.data.DataMapper;
import raltetia.DeathLocator.mlib.data.convert.TypeConverter;
import raltetia.DeathLocator.mlib.data.ir.Node;

import org.bukkit.Bukkit;
import org.bukkit.World;

/**
 * Worlds bind by <b>name</b>. Lenient: a world that is not loaded at
 * restore time warns and binds {@code null} rather than throwing.
 */
public class WorldConverter implements TypeConverter<World> {

    @Override
    public Class<World> type() {
        return World.class;
    }

    @Override
    public boolean handlesSubtypes() {
        return true; // Bukkit hands out implementation subclasses
    }

    @Override
    public Node serialize(final World value, final DataMapper mapper) {
        return Node.of(value.getName());
    }

    @Override
    public World deserialize(final Node node, final DataMapper mapper) {
        // Lenient: an unloaded world only warns and binds null, so the caller must cope with a
        // null world.
        final World world = Bukkit.getWorld(node.asString());
        if (world == null)
            mapper.warn("World \"" + node.asString() + "\" not loaded, field bound null");
        return world;
    }

}
