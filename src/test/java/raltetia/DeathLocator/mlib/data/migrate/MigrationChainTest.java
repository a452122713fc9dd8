package raltetia.DeathLocator.mlib.data.migrate;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

import raltetia.DeathLocator.mlib.data.convert.MappingException;
import raltetia.DeathLocator.mlib.data.ir.Document;
import raltetia.DeathLocator.mlib.data.ir.Node;

class MigrationChainTest {

    private static Node doc(String steps) {
        return Document.empty().set("steps", Node.of(steps)).toNode();
    }

    /**
     * Steps are added in the order 2, 1, 4, so registration order does not set run order, and no
     * step 3 exists.
     */
    private static MigrationChain chain() {
        return new MigrationRegistry().chain(MigrationChainTest.class)
                .add(2, d -> d.transform("steps", n -> Node.of(n.asString() + "2")))
                .add(1, d -> d.transform("steps", n -> Node.of(n.asString() + "1")))
                .add(4, d -> d);
    }

    @Test
    void stepsRunInVersionOrder() {
        MigrationChain chain = chain();
        // Going from version 1 to 3 runs step 1 and then step 2, so "v" becomes "v1" and then
        // "v12".
        assertEquals(Node.of("v12"), Document.of(chain.migrate(doc("v"), 1, 3, "Stats")).get("steps"));
        Node current = doc("v");
        // When the stored version already equals the target, the same node comes back untouched.
        assertSame(current, chain.migrate(current, 3, 3, "Stats"));
        assertDoesNotThrow(() -> chain.validate(1, 3, "Stats"));
    }

    @Test
    void gapsDuplicatesAndTooNewDataAreRefused() {
        MigrationChain chain = chain();
        // Reaching version 5 from 1 would need step 3, which was never added, so both migrate and
        // validate refuse it.
        assertThrows(MappingException.class, () -> chain.migrate(doc("v"), 1, 5, "Stats"));
        assertThrows(MappingException.class, () -> chain.validate(2, 5, "Stats"));
        // Data at version 4 is newer than the target version 3 and is refused rather than passed
        // through.
        assertThrows(MappingException.class, () -> chain.migrate(doc("v"), 4, 3, "Stats"));
        // A second step for a version that already has one is refused.
        assertThrows(IllegalStateException.class, () -> chain.add(1, d -> d));
    }
}
