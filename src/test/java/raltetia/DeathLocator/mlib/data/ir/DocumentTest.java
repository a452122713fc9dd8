/*
 * Checks that Document edits values by dot-separated paths and that a Node taken earlier with
 * toNode keeps its old contents after later edits. It also checks that a root which is not a map
 * is refused, and that an empty path is refused.
 */
package raltetia.DeathLocator.mlib.data.ir;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class DocumentTest {

    @Test
    void pathEditsRebuildTheTreeAndLeaveEarlierSnapshotsAlone() {
        Document doc = Document.empty().set("stats.kills", Node.of(3)).set("stats.deaths", Node.of(1))
                .set("name", Node.of("Steve"));
        Node before = doc.toNode();

        // The rename keeps the key's position, so "frags" takes the slot of "kills" and the key
        // order checked below is frags, deaths. The move creates the "profile" map on the way, and
        // removing the absent "stats.none" does nothing.
        doc.rename("stats.kills", "frags").move("name", "profile.name")
                .transform("stats.deaths", n -> Node.of(n.asLong() + 1)).remove("stats.none");

        assertEquals(List.of("frags", "deaths"), new ArrayList<>(doc.get("stats").asMap().keySet()));
        assertEquals(Node.of(2), doc.get("stats.deaths"));
        assertEquals(Node.of("Steve"), doc.get("profile.name"));
        assertFalse(doc.has("name"));
        // A path that runs through a number leaf ("frags" holds 3) reads as null rather than
        // throwing.
        assertNull(doc.get("stats.frags.deeper"));
        assertEquals(Node.of(3), before.asMap().get("stats").asMap().get("kills"));
        assertTrue(before.asMap().containsKey("name"));

        doc.remove("stats.frags");
        assertFalse(doc.has("stats.frags"));

        // Removing paths that don't exist, whether through the string leaf "profile.name" or under
        // the absent "missing", leaves the very same root instance in place.
        Node kept = doc.toNode();
        doc.remove("profile.name.first").remove("missing.key");
        assertSame(kept, doc.toNode());
    }

    @Test
    void rootMustBeAMapAndPathsNonEmpty() {
        assertThrows(IllegalArgumentException.class, () -> Document.of(Node.of(1)));
        assertThrows(IllegalArgumentException.class, () -> Document.empty().get(""));
    }
}
