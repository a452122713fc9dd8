package raltetia.DeathLocator.mlib.data.convert.bukkit;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import raltetia.DeathLocator.mlib.data.DataMapper;
import raltetia.DeathLocator.mlib.data.convert.MappingException;
import raltetia.DeathLocator.mlib.data.convert.TypeConverter;
import raltetia.DeathLocator.mlib.data.ir.Node;
import com.cryptomorin.xseries.XPotion;

import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * Converts {@link PotionEffect}s, storing the effect type as its
 * version-stable name (XPotion constant where one exists, otherwise the
 * server's own registered name).
 */
public class PotionEffectConverter implements TypeConverter<PotionEffect> {

    @Override
    public Class<PotionEffect> type() {
        return PotionEffect.class;
    }

    @Override
    public Node serialize(final PotionEffect value, final DataMapper mapper) {
        final String serverName = serverName(value.getType());
        // Stores the XPotion constant name when one matches, so the stored name does not depend on
        // the server's naming.
        String stored = XPotion.of(serverName).map(Enum::name).orElse(null);
        if (stored == null) {
            mapper.warn("Potion effect \"" + serverName
                    + "\" has no XPotion mapping, storing the server's own name (it may not resolve on a different version)");
            // Upper-cased to match the constant naming style of XPotion names.
            stored = serverName.toUpperCase(Locale.ROOT);
        }

        final LinkedHashMap<String, Node> out = new LinkedHashMap<>();
        out.put("type", Node.of(stored));
        out.put("duration", Node.of(value.getDuration()));
        out.put("amplifier", Node.of(value.getAmplifier()));
        out.put("ambient", Node.of(value.isAmbient()));
        out.put("particles", Node.of(value.hasParticles()));
        return Node.map(out);
    }

    @Override
    public PotionEffect deserialize(final Node node, final DataMapper mapper) {
        final Map<String, Node> map = node.asMap();
        final String storedName = map.get("type").asString();
        final PotionEffectType type = resolve(storedName);
        if (type == null)
            throw new MappingException("Unknown potion effect type \""
                    + storedName + "\" (not an XPotion constant, and absent from this server's registry)");
        // Older data without the flags restores as not ambient and with particles shown, matching
        // the defaults of a new effect.
        return new PotionEffect(type,
                map.get("duration").asInt(), map.get("amplifier").asInt(),
                map.containsKey("ambient") && map.get("ambient").asBoolean(),
                !map.containsKey("particles") || map.get("particles").asBoolean());
    }

    private static String serverName(final PotionEffectType type) {
        // Prefer the namespaced key's name, then getName(), then toString();
        // both methods are invoked reflectively since not every server has them.
        try {
            final Object key = PotionEffectType.class.getMethod("getKey").invoke(type);
            final String value = String.valueOf(key.getClass().getMethod("getKey").invoke(key));
            // An empty key name counts as unusable and falls through to getName().
            if (!value.isEmpty()) return value;
        } catch (final ReflectiveOperationException | RuntimeException ignored) {
            // No usable key on this server: fall through
        }
        try {
            return String.valueOf(PotionEffectType.class.getMethod("getName").invoke(type));
        } catch (final ReflectiveOperationException | RuntimeException ignored) {
            // Last resort is toString(), so this method never throws and never returns null.
            return String.valueOf(type);
        }
    }

    private static PotionEffectType resolve(final String storedName) {
        // XPotion first: it maps the stored constant to this server's own effect.
        final XPotion potion = XPotion.of(storedName).orElse(null);
        if (potion != null) {
            try {
                // potion.get() may return null or throw when the effect does not exist on this
                // server; both fall through to lookup by server name.
                final PotionEffectType type = potion.get();
                if (type != null) return type;
            } catch (final RuntimeException ignored) {
                // No such effect on this server: fall through
            }
        }
        // Fallback for names stored as the server's own (no XPotion mapping)
        return byServerName(storedName);
    }

    private static PotionEffectType byServerName(final String name) {
        try {
            final PotionEffectType byName = PotionEffectType.getByName(name);
            if (byName != null) return byName;
        } catch (final RuntimeException | NoSuchMethodError ignored) {
            // getByName unavailable or failing: scan by name
        }
        // The scan compares with serverName, the same naming serialize used, ignoring case because
        // unmapped names were stored upper-cased.
        for (final PotionEffectType candidate : PotionEffectType.values()) {
            if (candidate != null && serverName(candidate).equalsIgnoreCase(name)) return candidate;
        }
        return null;
    }

}
