package raltetia.DeathLocator.mlib.data.ir;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.UnaryOperator;

/**
 * A config tree exposed with YAML-section-like path access.
 *
 * <p>
 * Wraps a {@link Node} whose root is a MAP and offers dot-separated paths:
 * {@code has}, {@code get}, {@code set}, {@code remove}, {@code rename},
 * {@code move}, {@code transform}. Reads are null-safe ({@code get} returns
 * {@code null} for a missing key or an intermediate that is not a map).
 *
 * <p>
 * Writes are copy-on-write: every mutation rebuilds only the root-to-target
 * spine and shares the untouched subtrees.
 */
public final class Document {

    private Node root;

    private Document(Node root) {
        // Every path operation relies on the root being a map, so this is enforced once, at
        // construction.
        if (!root.is(Node.NodeType.MAP)) {
            throw new IllegalArgumentException("Document root must be a MAP node, got " + root.getType());
        }
        this.root = root;
    }

    /** Wraps an existing MAP node. */
    public static Document of(Node mapNode) {
        return new Document(mapNode);
    }

    /** Creates a document with an empty root map. */
    public static Document empty() {
        return new Document(Node.map(new LinkedHashMap<>()));
    }

    public Node toNode() {
        return root;
    }

    // ------------------------------------------------------------------
    // Reads
    // ------------------------------------------------------------------

    /** Returns the node at a dot path, or {@code null}. */
    public Node get(String path) {
        // Keys containing a literal dot cannot be addressed, because the path is always split on
        // "."
        String[] parts = split(path);
        Node current = root;
        for (String part : parts) {
            if (!current.is(Node.NodeType.MAP)) {
                return null;
            }
            current = current.asMap().get(part);
            if (current == null) {
                return null;
            }
        }
        return current;
    }

    /** @return true if a non-null node exists at the path */
    public boolean has(String path) {
        return get(path) != null;
    }

    // ------------------------------------------------------------------
    // Writes (root replacement; intermediates auto-created)
    // ------------------------------------------------------------------

    /** Sets a node at the path, creating intermediate maps as needed. */
    public Document set(String path, Node value) {
        // setIn returns a new spine. The old root is left untouched, so earlier toNode results do
        // not change.
        root = setIn(root, split(path), 0, value);
        return this;
    }

    /** Removes the node at the path. A missing path is a no-op. */
    public Document remove(String path) {
        // Removing means setting null. A missing path, or one under a scalar, leaves the root as it
        // is, so no intermediate map is created or replaced.
        if (!has(path)) {
            return this;
        }
        root = setIn(root, split(path), 0, null);
        return this;
    }

    /**
     * Renames the final segment of a path, keeping the value and position.
     * A missing path is a no-op.
     */
    public Document rename(String path, String newKey) {
        String[] parts = split(path);
        // A single-segment path gives an empty parent path, and the root is used as the parent.
        String[] parentPath = new String[parts.length - 1];
        System.arraycopy(parts, 0, parentPath, 0, parts.length - 1);
        Node parent = parentPath.length == 0 ? root : get(join(parentPath));
        if (parent == null || !parent.is(Node.NodeType.MAP)) {
            return this;
        }
        String oldKey = parts[parts.length - 1];
        Map<String, Node> old = parent.asMap();
        if (!old.containsKey(oldKey)) {
            return this;
        }
        LinkedHashMap<String, Node> rebuilt = new LinkedHashMap<>();
        for (Map.Entry<String, Node> e : old.entrySet()) {
            // The map is rebuilt so the renamed key stays in its original position. If newKey
            // already exists, the later entry overwrites it and keeps the earlier position.
            rebuilt.put(e.getKey().equals(oldKey) ? newKey : e.getKey(), e.getValue());
        }
        Node rebuiltNode = Node.map(rebuilt);
        if (parentPath.length == 0) {
            root = rebuiltNode;
        } else {
            root = setIn(root, parentPath, 0, rebuiltNode);
        }
        return this;
    }

    /** Moves a node to a new path ({@code get} then {@code remove} then {@code set}). A missing source is a no-op. */
    public Document move(String from, String to) {
        Node value = get(from);
        if (value == null) {
            return this;
        }
        // Removing before setting means that when to lies under from, the value is written into a
        // fresh map rather than into itself.
        remove(from);
        set(to, value);
        return this;
    }

    /** Replaces the node at the path with {@code fn.apply(node)}. A missing path is a no-op. */
    public Document transform(String path, UnaryOperator<Node> fn) {
        Node value = get(path);
        if (value == null) {
            return this;
        }
        set(path, fn.apply(value));
        return this;
    }

    // ------------------------------------------------------------------
    // Copy-on-write spine rebuild
    // ------------------------------------------------------------------

    private static Node setIn(Node current, String[] parts, int depth, Node value) {
        // A non-map intermediate is treated as empty and replaced by a map, so set can overwrite
        // scalars along the path.
        Map<String, Node> map = current.is(Node.NodeType.MAP) ? current.asMap() : new LinkedHashMap<>();
        // Copies only this level. Sibling subtrees are shared and not cloned.
        LinkedHashMap<String, Node> copy = new LinkedHashMap<>(map);
        String key = parts[depth];
        if (depth == parts.length - 1) {
            if (value == null) {
                copy.remove(key);
            } else {
                copy.put(key, value);
            }
        } else {
            Node child = copy.get(key);
            if (child == null || !child.is(Node.NodeType.MAP)) {
                child = Node.map(new LinkedHashMap<>());
            }
            copy.put(key, setIn(child, parts, depth + 1, value));
        }
        return Node.map(copy);
    }

    private static String[] split(String path) {
        if (path == null || path.isEmpty()) {
            throw new IllegalArgumentException("Empty document path");
        }
        // String.split drops trailing empty strings, so "a.b." addresses "a.b". An inner empty
        // segment, such as "a..b", becomes an empty key.
        return path.split("\\.");
    }

    private static String join(String[] parts) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < parts.length; i++) {
            if (i > 0) {
                sb.append('.');
            }
            sb.append(parts[i]);
        }
        return sb.toString();
    }

    @Override
    public String toString() {
        return root.toString();
    }
}
