/*
 * Round-trips Bukkit values, game profiles and annotated plain classes through DataMapper's node
 * form, checking the node's shape as well as what comes back. start() builds one static mapper,
 * world and warnings list before any test runs, and every test shares them. The logger writes into
 * that list, so tests can assert on warnings. roundTrip converts a value to a node and back using
 * its runtime class. map builds a map node from alternating keys and nodes.
 */
package raltetia.DeathLocator.mlib.data;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.World;
import org.bukkit.WorldCreator;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import raltetia.DeathLocator.mlib.data.convert.MappingException;
import raltetia.DeathLocator.mlib.data.ir.Node;
import raltetia.DeathLocator.mlib.data.meta.Named;
import raltetia.DeathLocator.mlib.main.MLib;

class DataMapperTest {

    /**
     * Tests share this list and run in no fixed order, so checks search it with anyMatch rather
     * than expecting exact contents.
     */
    private static final List<String> warnings = new ArrayList<>();
    private static DataMapper mapper;
    private static World world;

    /**
     * Order matters here: the capturing logger must exist before MLib is built around it, and
     * "world" must be created before any test reads a location that names it.
     */
    @BeforeAll
    static void start() {
        Logger logger = Logger.getAnonymousLogger();
        // Records skip parent handlers, so each one goes only into warnings.
        logger.setUseParentHandlers(false);
        logger.addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                warnings.add(record.getMessage());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
        Bukkit.setBukkitVersion("1.12.2-R0.1-SNAPSHOT");
        world = Bukkit.createWorld(new WorldCreator("world"));
        // The lambda acts as the Plugin; its logger is the one MLib hands to DataMapper, so mapper
        // warnings reach the list.
        mapper = new MLib(() -> logger).getDataMapper();
    }

    @SuppressWarnings("unchecked")
    private static <T> T roundTrip(T value) {
        return mapper.fromNode(mapper.toNode(value, value.getClass()), (Class<T>) value.getClass());
    }

    /**
     * Arguments alternate key then node: map("x", Node.of(1), "z", Node.of(3)) gives {x: 1, z: 3}.
     * An odd count fails with an index error on the last key.
     */
    private static Node map(Object... keysAndValues) {
        Map<String, Node> out = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) out.put((String) keysAndValues[i], (Node) keysAndValues[i + 1]);
        return Node.map(out);
    }

    @Test
    void defaultConvertersRoundTrip() {
        // Yaw 90 and pitch 10 must survive as well as the coordinates.
        Location facing = new Location(world, 1.5, 64, -3, 90f, 10f);
        assertEquals(facing, roundTrip(facing));
        Location flat = new Location(world, 1, 2, 3);
        // Zero yaw writes no "yaw" key, yet the location still reads back equal.
        assertFalse(mapper.toNode(flat, Location.class).asMap().containsKey("yaw"));
        assertEquals(flat, roundTrip(flat));
        assertEquals(new Vector(1, -2, 3.25), roundTrip(new Vector(1, -2, 3.25)));
        // assertSame: the world resolves to the same loaded instance.
        assertSame(world, mapper.fromNode(mapper.toNode(world, World.class), World.class));
        OfflinePlayer player = Bukkit.getOfflinePlayer(UUID.randomUUID());
        // Only the unique id is compared, not the player objects.
        assertEquals(player.getUniqueId(), mapper.fromNode(mapper.toNode(player, OfflinePlayer.class),
                OfflinePlayer.class).getUniqueId());
        ItemStack item = new ItemStack(Material.DIAMOND_SWORD, 2);
        item.standInTags().put("Unbreakable", (byte) 1);
        assertEquals(item, roundTrip(item));
        // The 123 ms part checks that sub-second precision is kept.
        assertEquals(Instant.ofEpochMilli(1_700_000_000_123L), roundTrip(Instant.ofEpochMilli(1_700_000_000_123L)));
        assertEquals(Duration.ofMinutes(5), roundTrip(Duration.ofMinutes(5)));
        // BigDecimal.equals also compares scale, so "1.50" must come back with scale 2, not as
        // 1.5.
        assertEquals(new BigDecimal("1.50"), roundTrip(new BigDecimal("1.50")));
    }

    @Test
    void potionEffectsStoreTheXSeriesName() {
        // Duration 200 ticks, amplifier 1, ambient true, particles false; equals needs all of them
        // back.
        PotionEffect slow = new PotionEffect(PotionEffectType.SLOW, 200, 1, true, false);
        Node node = mapper.toNode(slow, PotionEffect.class);
        // The stored type name is "SLOWNESS", not the constant name SLOW.
        assertEquals(Node.of("SLOWNESS"), node.asMap().get("type"));
        assertEquals(slow, mapper.fromNode(node, PotionEffect.class));
        Node unknown = map("type", Node.of("NO_SUCH_EFFECT"), "duration", Node.of(1), "amplifier", Node.of(0));
        assertThrows(MappingException.class, () -> mapper.fromNode(unknown, PotionEffect.class));
    }

    @Test
    void gameProfilesKeepEveryPropertyAndMissingSignatures() {
        GameProfile profile = new GameProfile(UUID.randomUUID(), "Steve");
        // One property carries a signature and one has null, so both cases are covered.
        profile.getProperties().put("textures", new Property("textures", "e3RleH0=", "c2ln"));
        profile.getProperties().put("note", new Property("note", "plain", null));
        GameProfile back = roundTrip(profile);
        assertEquals(profile.getId(), back.getId());
        assertEquals("Steve", back.getName());
        assertEquals("c2ln", back.getProperties().get("textures").iterator().next().getSignature());
        Property note = back.getProperties().get("note").iterator().next();
        assertEquals("plain", note.getValue());
        assertNull(note.getSignature());
    }

    @Test
    void unloadedWorldsWarnAndMissingCoordinatesThrow() {
        // Only "world" was created in start(), so "nether" is not loaded.
        Node nether = map("world", Node.of("nether"), "x", Node.of(1), "y", Node.of(2), "z", Node.of(3));
        Location location = mapper.fromNode(nether, Location.class);
        // Reading still succeeds: the world is null, the coordinates are read, and a warning is
        // logged.
        assertNull(location.getWorld());
        assertEquals(2.0, location.getY());
        assertTrue(warnings.stream().anyMatch(w -> w.contains("\"nether\" not loaded")));
        // A vector without "y" throws, and the message quotes the missing key.
        MappingException missing = assertThrows(MappingException.class,
                () -> mapper.fromNode(map("x", Node.of(1), "z", Node.of(3)), Vector.class));
        assertTrue(missing.getMessage().contains("\"y\""));
    }

    enum Rank { ADMIN, MEMBER }

    /**
     * Nested plain class, written as a map inside Profile's node.
     */
    static class Home {
        Location spot;
        Duration cooldown;
    }

    /**
     * Fields cover a string, an enum, a primitive, a list, a set, a nested class, a renamed UUID,
     * and two fields that are left out.
     */
    static class Profile {
        String playerName;
        Rank rank;
        int deathCount;
        List<Vector> graves;
        Set<String> titles;
        Home home;
        @Named("uid")
        UUID id;
        /**
         * Transient and static fields are skipped: neither key appears, and cached reads back as
         * 0.
         */
        transient int cached;
        static int shared;
    }

    @Test
    void entitiesMapFieldsUnderStorageNames() {
        Profile profile = new Profile();
        profile.playerName = "Alex";
        profile.rank = Rank.ADMIN;
        profile.deathCount = 4;
        profile.graves = List.of(new Vector(1, 2, 3), new Vector(4, 5, 6));
        // A single element, so set iteration order cannot affect the comparison.
        profile.titles = Set.of("slayer");
        profile.home = new Home();
        profile.home.spot = new Location(world, 10, 70, 10);
        profile.home.cooldown = Duration.ofSeconds(30);
        profile.id = UUID.randomUUID();
        profile.cached = 9;

        Node node = mapper.toNode(profile, Profile.class);
        // Keys follow declaration order, camelCase turns into kebab-case (playerName to
        // player-name), and @Named overrides the name; that gives seven keys.
        assertEquals(List.of("player-name", "rank", "death-count", "graves", "titles", "home", "uid"),
                new ArrayList<>(node.asMap().keySet()));
        assertEquals(Node.of("ADMIN"), node.asMap().get("rank"));

        Profile back = mapper.fromNode(node, Profile.class);
        assertEquals("Alex", back.playerName);
        assertEquals(Rank.ADMIN, back.rank);
        assertEquals(4, back.deathCount);
        assertEquals(profile.graves, back.graves);
        assertEquals(profile.titles, back.titles);
        assertEquals(profile.home.spot, back.home.spot);
        assertEquals(Duration.ofSeconds(30), back.home.cooldown);
        assertEquals(profile.id, back.id);
        // cached was 9 before writing, so 0 proves it was never stored.
        assertEquals(0, back.cached);
    }
}
