/*
 * Round-trips an ItemStack through the Java object streams Bukkit provides, holding the written
 * bytes in a BYTES node. serialize and deserialize are independent and keep no state, so one
 * instance can serve every call. Any stream failure is rethrown as MappingException carrying the
 * cause.
 */
package raltetia.DeathLocator.mlib.data.item;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import raltetia.DeathLocator.mlib.data.DataMapper;
import raltetia.DeathLocator.mlib.data.convert.MappingException;
import raltetia.DeathLocator.mlib.data.convert.TypeConverter;
import raltetia.DeathLocator.mlib.data.ir.Node;

import org.bukkit.inventory.ItemStack;
import org.bukkit.util.io.BukkitObjectInputStream;
import org.bukkit.util.io.BukkitObjectOutputStream;

/**
 * Stores item stacks as the bytes Bukkit's own object streams write, so every part of the item
 * the server can serialize survives.
 */
public class ItemStackConverter implements TypeConverter<ItemStack> {

    @Override
    public Class<ItemStack> type() {
        return ItemStack.class;
    }

    @Override
    public boolean handlesSubtypes() {
        return true; // the server hands out its own ItemStack subclass
    }

    @Override
    public Node serialize(final ItemStack value, final DataMapper mapper) {
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (BukkitObjectOutputStream out = new BukkitObjectOutputStream(bytes)) {
            // Bukkit's object stream writes the item through the server's own serialization.
            out.writeObject(value);
        } catch (final IOException e) {
            throw new MappingException("Cannot serialize ItemStack", e);
        }
        // Node.of clones the array, so the buffer is not shared with the node.
        return Node.of(bytes.toByteArray());
    }

    @Override
    public ItemStack deserialize(final Node node, final DataMapper mapper) {
        // asBytes throws MappingException when the node is not BYTES; the cast below fails if the
        // stream held another object.
        try (BukkitObjectInputStream in = new BukkitObjectInputStream(new ByteArrayInputStream(node.asBytes()))) {
            return (ItemStack) in.readObject();
        } catch (final IOException | ClassNotFoundException e) {
            throw new MappingException("Cannot deserialize ItemStack", e);
        }
    }

}
