/*
 * Maps an authlib GameProfile to a map node and back, holding an optional "uuid" string, an
 * optional "name" string and an optional "properties" list of name/value/signature maps. Both
 * directions reach the profile's property multimap through profileProperties, which looks up
 * getProperties() and falls back to properties() only when that method is absent. Serialize reads
 * each Property's parts through propertyPart, which tries the getX getter before the record-style
 * accessor. Deserialize first builds the profile from uuid and name, then puts each stored
 * property into the multimap fetched from that new profile.
 */
package raltetia.DeathLocator.mlib.data.convert.bukkit;

import com.google.common.collect.Multimap;
import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import raltetia.DeathLocator.mlib.data.DataMapper;
import raltetia.DeathLocator.mlib.data.convert.MappingException;
import raltetia.DeathLocator.mlib.data.convert.TypeConverter;
import raltetia.DeathLocator.mlib.data.ir.Node;

/**
 * Converts {@link GameProfile}s (authlib). Property values (such as the
 * textures blob and its signature) are copied as plain strings, never parsed.
 *
 * <p>Property parts are read reflectively, accepting both the
 * {@code getX()} getters and record-style accessors.
 */
public class GameProfileConverter implements TypeConverter<GameProfile> {

    @Override
    public Class<GameProfile> type() {
        return GameProfile.class;
    }

    @Override
    public Node serialize(final GameProfile value, final DataMapper mapper) {
        final LinkedHashMap<String, Node> out = new LinkedHashMap<>();
        // A null id or name leaves its key out, and deserialize turns a missing key back into
        // null.
        if (value.getId() != null) out.put("uuid", Node.of(value.getId().toString()));
        if (value.getName() != null) out.put("name", Node.of(value.getName()));

        final List<Node> properties = new ArrayList<>();
        // entries() yields one entry per key/Property pair, so two properties under the same key
        // become two list items.
        for (final Map.Entry<String, Property> entry : profileProperties(value).entries()) {
            final LinkedHashMap<String, Node> prop = new LinkedHashMap<>();
            prop.put("name", Node.of(propertyPart(entry.getValue(), "getName", "name")));
            prop.put("value", Node.of(propertyPart(entry.getValue(), "getValue", "value")));
            // An unsigned property has no "signature" key, and deserialize reads a missing key
            // back as a null signature.
            final String signature = propertyPart(entry.getValue(), "getSignature", "signature");
            if (signature != null) prop.put("signature", Node.of(signature));
            properties.add(Node.map(prop));
        }
        // With no properties the key is left out, so a profile with no id, no name and no
        // properties becomes an empty map.
        if (!properties.isEmpty()) out.put("properties", Node.list(properties));
        return Node.map(out);
    }

    @Override
    public GameProfile deserialize(final Node node, final DataMapper mapper) {
        final Map<String, Node> map = node.asMap();
        // UUID.fromString throws IllegalArgumentException on text that is not a valid UUID.
        final UUID uuid = map.containsKey("uuid") ? UUID.fromString(map.get("uuid").asString()) : null;
        final String name = map.containsKey("name") ? map.get("name").asString() : null;
        final GameProfile profile = new GameProfile(uuid, name);

        final Node properties = map.get("properties");
        // A "properties" entry that is not a list is skipped without a warning.
        if (properties != null && properties.is(Node.NodeType.LIST)) {
            for (final Node propNode : properties.asList()) {
                final Map<String, Node> prop = propNode.asMap();
                // The "name" and "value" keys are required: if one is missing, get returns null
                // and asString throws a NullPointerException.
                final String propName = prop.get("name").asString();
                final String propValue = prop.get("value").asString();
                final String signature = prop.containsKey("signature")
                        ? prop.get("signature").asString() : null;
                profileProperties(profile).put(propName, new Property(propName, propValue, signature));
            }
        }
        return profile;
    }

    @SuppressWarnings("unchecked")
    private static Multimap<String, Property> profileProperties(final GameProfile profile) {
        try {
            // Accept either getProperties() or the record accessor properties().
            try { return (Multimap<String, Property>) GameProfile.class
                        .getMethod("getProperties").invoke(profile); }
            catch (final NoSuchMethodException modern) {
                return (Multimap<String, Property>) GameProfile.class
                        .getMethod("properties").invoke(profile);
            }
        } catch (final ReflectiveOperationException e) {
            throw new MappingException("Cannot access GameProfile properties", e);
        }
    }

    private static String propertyPart(final Object property, final String getter, final String recordAccessor) {
        try {
            // Any reflective failure here, including one thrown inside the getter, falls through
            // to the record accessor.
            return (String) property.getClass().getMethod(getter).invoke(property);
        } catch (final ReflectiveOperationException first) {
            try {
                return (String) property.getClass().getMethod(recordAccessor).invoke(property);
            } catch (final ReflectiveOperationException second) {
                // The message names the accessor, for example "Property.signature".
                throw new MappingException("Cannot read authlib Property." + recordAccessor, second);
            }
        }
    }

}
