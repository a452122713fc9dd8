package raltetia.DeathLocator.mlib.data.migrate;

import java.util.Map;
import java.util.TreeMap;
import java.util.function.UnaryOperator;

import raltetia.DeathLocator.mlib.data.convert.MappingException;
import raltetia.DeathLocator.mlib.data.ir.Document;
import raltetia.DeathLocator.mlib.data.ir.Node;

/**
 * An ordered set of migration steps for one type: key is the source version,
 * so {@code add(3, doc -> ...)} rewrites v3 data to v4.
 *
 * <ul>
 *   <li><b>Fail closed on missing steps.</b> A gap in the chain for a version
 *       the stored data actually has throws {@link MappingException}.</li>
 *   <li><b>Fail closed on too-new data.</b> If the stored version is above
 *       the code's version, migration throws and the data is left untouched.</li>
 * </ul>
 */
public class MigrationChain {

    /**
     * Keys are source versions in ascending order; each key maps to the step that produces version
     * key + 1.
     */
    private final TreeMap<Integer, UnaryOperator<Document>> steps = new TreeMap<>();

    /**
     * Rejects a second step for the same source version, keeping the first one registered, so a
     * chain can never hold two competing rewrites of one version.
     */
    public synchronized MigrationChain add(int fromVersion, UnaryOperator<Document> step) {
        if (steps.putIfAbsent(fromVersion, step) != null) {
            throw new IllegalStateException("Duplicate migration step for version " + fromVersion);
        }
        return this;
    }

    /** Confirms a contiguous path {@code [storedVersion, targetVersion)}. */
    public synchronized void validate(int storedVersion, int targetVersion, String subject) {
        // An empty range (stored equal to or above target) passes without checking anything;
        // too-new data is left for migrate to reject.
        for (int v = storedVersion; v < targetVersion; v++) {
            if (!steps.containsKey(v)) {
                throw new MappingException("No migration step " + v + " -> " + (v + 1) + " for " + subject
                        + " (stored data at version " + storedVersion + ", class at " + targetVersion + ")");
            }
        }
    }

    /**
     * Migrates an older map up to {@code targetVersion}. Returns the node
     * unchanged when versions already match. Throws if the data is newer than
     * the code understands.
     */
    public Node migrate(Node docNode, int storedVersion, int targetVersion, String subject) {
        // Equal versions skip the snapshot and Document wrapping entirely, so the same node
        // instance comes back.
        if (storedVersion == targetVersion) return docNode;
        if (storedVersion > targetVersion) {
            throw new MappingException(subject + " was written at schema version " + storedVersion
                    + " but this plugin build only understands " + targetVersion
                    + " - refusing to load (update the plugin; the data is untouched)");
        }
        // Defensive snapshot: a late add() after reads have started must not
        // mutate a TreeMap mid-iteration.
        Map<Integer, UnaryOperator<Document>> snapshot;
        synchronized (this) {
            snapshot = new TreeMap<>(steps);
        }
        Document doc = Document.of(docNode);
        // Steps run in strict version order, each receiving the previous step's output; stored 2
        // to target 5 applies steps 2, 3 and 4.
        for (int v = storedVersion; v < targetVersion; v++) {
            UnaryOperator<Document> step = snapshot.get(v);
            if (step == null) {
                // A gap fails before later steps run, so no partially migrated node is returned.
                throw new MappingException("No migration step " + v + " -> " + (v + 1) + " for " + subject);
            }
            doc = step.apply(doc);
        }
        return doc.toNode();
    }

    public synchronized boolean isEmpty() {
        return steps.isEmpty();
    }
}
