/*
 * For three server versions, writes tags onto an item and an entity through TagBuilder and that
 * version's NBT adapter, then reads them back with TagReader. It checks that item and entity tags
 * survive, that absent keys read as null, and that a reader goes on returning a value it has
 * already read.
 */
package raltetia.DeathLocator.mlib.nbt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.function.Supplier;
import java.util.logging.Logger;
import java.util.stream.Stream;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.Arguments;
import org.junit.jupiter.params.provider.MethodSource;

import raltetia.DeathLocator.mlib.main.MLib;
import raltetia.DeathLocator.mlib.nbt.adapters.NBTAdapter;

class TagBuilderTest {

    /**
     * MLib picks its NBT adapter from the version, so the version is set before construction.
     */
    private static NBTAdapter adapter(String version) {
        Bukkit.setBukkitVersion(version);
        return new MLib(() -> Logger.getLogger("TagBuilderTest")).getAdapterInitializer().getNbtAdapter();
    }

    /**
     * Each version is paired with its own CraftEntity constructor, so the entity always matches
     * the adapter.
     */
    static Stream<Arguments> servers() {
        return Stream.of(
                Arguments.of("1.10.2-R0.1-SNAPSHOT", (Supplier<Entity>) org.bukkit.craftbukkit.v1_10_R1.entity.CraftEntity::new),
                Arguments.of("1.11.2-R0.1-SNAPSHOT", (Supplier<Entity>) org.bukkit.craftbukkit.v1_11_R1.entity.CraftEntity::new),
                Arguments.of("1.12.2-R0.1-SNAPSHOT", (Supplier<Entity>) org.bukkit.craftbukkit.v1_12_R1.entity.CraftEntity::new));
    }

    @ParameterizedTest
    @MethodSource("servers")
    void tagsWrittenOnItemsAndEntitiesAreReadBack(String version, Supplier<Entity> newEntity) {
        NBTAdapter adapter = adapter(version);
        ItemStack plain = new ItemStack(Material.DIAMOND_SWORD);
        // applyOn returns a tagged copy and leaves plain untouched, as the check on plain below
        // confirms. unbreakable and customModelData land under the keys "Unbreakable" and
        // "CustomModelData".
        ItemStack tagged = new TagBuilder(adapter).tagInt("kills", 7).tagString("owner", "Steve")
                .unbreakable(true).customModelData(12).applyOn(plain);
        TagReader item = new TagReader(adapter, tagged);
        assertEquals(7, item.getInt("kills").getValue());
        assertEquals("Steve", item.getString("owner").getValue());
        assertEquals(true, item.getBoolean("Unbreakable").getValue());
        assertEquals(12, item.getInt("CustomModelData").getValue());
        // A missing key gives a null value, not "" or 0.
        assertNull(item.getString("missing").getValue());
        assertNull(new TagReader(adapter, plain).getInt("kills").getValue());

        Entity entity = newEntity.get();
        new TagBuilder(adapter).gravity(false).silent(true).tagString("team", "red").applyOn(entity);
        // A second builder adds "level" without dropping the tags written by the first one.
        new TagBuilder(adapter).tagInt("level", 3).applyOn(entity);
        TagReader read = new TagReader(adapter, entity);
        assertEquals(true, read.getBoolean("NoGravity").getValue());
        assertEquals(true, read.getBoolean("Silent").getValue());
        assertEquals("red", read.getString("team").getValue());
        assertEquals(3, read.getInt("level").getValue());
        // "NoAI" was never written, so it reads as null.
        assertNull(read.getBoolean("NoAI").getValue());
    }

    @Test
    void readerKeepsTheFirstValueItRead() {
        NBTAdapter adapter = adapter("1.12.2-R0.1-SNAPSHOT");
        Entity entity = new org.bukkit.craftbukkit.v1_12_R1.entity.CraftEntity();
        new TagBuilder(adapter).tagInt("level", 1).applyOn(entity);
        TagReader reader = new TagReader(adapter, entity);
        assertEquals(1, reader.getInt("level").getValue());
        new TagBuilder(adapter).tagInt("level", 2).applyOn(entity);
        // The reader already read 1 and keeps returning it after the entity is rewritten; only a
        // new reader sees 2.
        assertEquals(1, reader.getInt("level").getValue());
        assertEquals(2, new TagReader(adapter, entity).getInt("level").getValue());
    }
}
