package raltetia.DeathLocator.mlib.data.repo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.File;
import java.time.Instant;
import java.util.List;
import java.util.UUID;
import java.util.logging.Logger;
import java.util.stream.Collectors;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.WorldCreator;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import raltetia.DeathLocator.mlib.data.DataMapper;
import raltetia.DeathLocator.mlib.data.query.Sort;
import raltetia.DeathLocator.mlib.main.MLib;

class RepositoryTest {

    /**
     * Each record is saved under its own random id, and its instant is fixed so that every record
     * carries the same value.
     */
    static class Death {
        String name;
        int kills;
        String world;
        UUID id = UUID.randomUUID();
        Instant at = Instant.ofEpochMilli(1_000);
        Location location;
    }

    @TempDir
    File folder;
    private DataMapper mapper;
    private Repository<Death, UUID> repository;
    private Death first;

    private Death save(String name, int kills, String world) {
        Death death = new Death();
        death.name = name;
        death.kills = kills;
        death.world = world;
        // createWorld returns the already loaded "world" on later calls, so every location shares
        // one World, with x equal to kills.
        death.location = new Location(Bukkit.createWorld(new WorldCreator("world")), kills, 64, 0);
        repository.save(death.id, death).join();
        return death;
    }

    private static List<String> names(List<Death> deaths) {
        return deaths.stream().map(d -> d.name).collect(Collectors.toList());
    }

    @BeforeEach
    void fill() {
        // The Bukkit version is static and other tests change it, so it is reset before MLib reads
        // it.
        Bukkit.setBukkitVersion("1.12.2-R0.1-SNAPSHOT");
        mapper = new MLib(() -> Logger.getLogger("RepositoryTest")).getDataMapper();
        repository = new Repository<>(Death.class, mapper, folder);
        // The data is a/1/world, b/3/world, c/4/world, d/5/nether, e/6/world and f/7 with a null
        // world.
        first = save("a", 1, "world");
        save("b", 3, "world");
        save("c", 4, "world");
        save("d", 5, "nether");
        save("e", 6, "world");
        save("f", 7, null);
    }

    @Test
    void queriesFilterSortSkipAndLimit() {
        // The filter matches b(3), c(4) and e(6). Sorting by kills descending gives e, c, b,
        // skipping 1 leaves c, b, and the limit of 2 keeps both.
        assertEquals(List.of("c", "b"), names(repository.query().where("kills").gte(3).and("world").eq("world")
                .sortBy("kills", Sort.DESC).skip(1).limit(2).find().join()));
        // The same filter counts 3.
        assertEquals(3L, repository.query().where("kills").gte(3).and("world").eq("world").count().join());
        assertEquals(List.of("a", "d"), names(repository.query().where("name").in(List.of("d", "a"))
                .sortBy("name", Sort.ASC).find().join()));
        // d ("nether") and f (null) both count as not equal to "world".
        assertEquals(List.of("d", "f"), names(repository.query().where("world").ne("world")
                .sortBy("kills", Sort.ASC).find().join()));
        // eq(null) matches only the record whose world is null.
        assertEquals(List.of("f"), names(repository.query().where("world").eq(null).find().join()));
        // With descending order, "nether" and then null come after the four "world" records, so
        // positions 4 and 5 hold d and f. The order among the four "world" records is not checked.
        List<String> byWorld = names(repository.query().sortBy("world", Sort.DESC).find().join());
        assertEquals(List.of("d", "f"), byWorld.subList(4, 6));
        // The Location read back equals the saved one.
        assertEquals(first.location, repository.query().where("name").eq("a").find().join().get(0).location);
    }

    @Test
    void savingAgainReplacesAndANewRepositoryFindsTheFiles() {
        // Saving under an id that already exists replaces that record, so a repository reopened
        // over the same folder still counts 6.
        first.kills = 10;
        repository.save(first.id, first).join();
        Repository<Death, UUID> reopened = new Repository<>(Death.class, mapper, folder);
        assertEquals(6L, reopened.query().count().join());
        assertEquals(10, reopened.query().where("id").eq(first.id).find().join().get(0).kills);
    }

    @Test
    void unknownUnqueryableAndNonScalarQueriesAreRefused() {
        assertThrows(IllegalArgumentException.class, () -> repository.query().where("no-such-field"));
        // "location" is a real field but cannot be queried.
        assertThrows(IllegalArgumentException.class, () -> repository.query().where("location"));
        // eq refuses a list value, because only scalar values can be compared.
        assertThrows(IllegalArgumentException.class, () -> repository.query().where("kills").eq(List.of(1)));
    }
}
