package raltetia.DeathLocator.mlib.data.convert.bukkit;

import java.util.UUID;

import raltetia.DeathLocator.mlib.data.DataMapper;
import raltetia.DeathLocator.mlib.data.convert.TypeConverter;
import raltetia.DeathLocator.mlib.data.ir.Node;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;

/**
 * UUID-stored player references. Only the UUID is stored; deserialization
 * resolves the player by UUID.
 */
public class OfflinePlayerConverter implements TypeConverter<OfflinePlayer> {

    @Override
    public Class<OfflinePlayer> type() {
        return OfflinePlayer.class;
    }

    @Override
    public boolean handlesSubtypes() {
        return true; // Player, and Bukkit also hands out implementation subclasses
    }

    @Override
    public Node serialize(final OfflinePlayer value, final DataMapper mapper) {
        // Only the UUID is written, so name and other state come from the server again on load.
        return Node.of(value.getUniqueId().toString());
    }

    @Override
    public OfflinePlayer deserialize(final Node node, final DataMapper mapper) {
        // Resolves by UUID alone; it does not check whether the player ever joined this server.
        return Bukkit.getOfflinePlayer(UUID.fromString(node.asString()));
    }

}
