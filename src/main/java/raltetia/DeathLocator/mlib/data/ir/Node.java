/*
 * Holds one value with a type tag and hands it back only through the accessor for that tag.
 * Factory methods copy mutable inputs (byte arrays, lists, maps) and the byte accessor copies
 * again on the way out, so no caller can change a node after creation. Every accessor goes through
 * expect, which throws MappingException on a type mismatch; asDouble alone also accepts an INT
 * node. Equality compares tag and value, with byte arrays compared by content.
 */
package raltetia.DeathLocator.mlib.data.ir;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import lombok.Getter;

import raltetia.DeathLocator.mlib.data.convert.MappingException;

/**
 * An immutable tree value: the storage-neutral form every converter, document and codec works on.
 * Maps keep their insertion order.
 */
public final class Node {

    public enum NodeType { NULL, BOOL, INT, DEC, STR, BYTES, LIST, MAP }

    /**
     * A single shared NULL node; ofNull and the null cases of the String and byte[] factories all
     * return it.
     */
    private static final Node NULL = new Node(NodeType.NULL, null);

    @Getter
    private final NodeType type;
    private final Object value;

    private Node(NodeType type, Object value) {
        this.type = type;
        this.value = value;
    }

    public static Node ofNull() {
        return NULL;
    }

    public static Node of(boolean value) {
        return new Node(NodeType.BOOL, value);
    }

    public static Node of(long value) {
        return new Node(NodeType.INT, value);
    }

    public static Node of(double value) {
        return new Node(NodeType.DEC, value);
    }

    /** A null string gives a NULL node. */
    public static Node of(String value) {
        return value == null ? NULL : new Node(NodeType.STR, value);
    }

    public static Node of(byte[] value) {
        // Cloned so later writes to the caller's array do not reach the node.
        return value == null ? NULL : new Node(NodeType.BYTES, value.clone());
    }

    public static Node list(List<Node> items) {
        // List.copyOf throws NullPointerException on a null item, so lists hold only real nodes.
        return new Node(NodeType.LIST, List.copyOf(items));
    }

    public static Node map(Map<String, Node> entries) {
        // The LinkedHashMap copy keeps the caller's entry order; the unmodifiable wrapper blocks
        // changes through asMap.
        return new Node(NodeType.MAP, Collections.unmodifiableMap(new LinkedHashMap<>(entries)));
    }

    public boolean is(NodeType type) {
        return this.type == type;
    }

    public boolean isNull() {
        return type == NodeType.NULL;
    }

    public boolean asBoolean() {
        return (Boolean) expect(NodeType.BOOL);
    }

    public long asLong() {
        return (Long) expect(NodeType.INT);
    }

    /**
     * toIntExact throws ArithmeticException when the value is outside int range, e.g. 3000000000.
     */
    public int asInt() {
        return Math.toIntExact(asLong());
    }

    /** Also reads an INT node, since stored decimals may have been written as whole numbers. */
    public double asDouble() {
        // An INT node is widened, e.g. INT 5 reads as 5.0.
        return type == NodeType.INT ? (Long) value : (Double) expect(NodeType.DEC);
    }

    public String asString() {
        return (String) expect(NodeType.STR);
    }

    public byte[] asBytes() {
        // Returns a fresh copy each call, so the stored array cannot be changed through it.
        return ((byte[]) expect(NodeType.BYTES)).clone();
    }

    @SuppressWarnings("unchecked")
    public List<Node> asList() {
        return (List<Node>) expect(NodeType.LIST);
    }

    @SuppressWarnings("unchecked")
    public Map<String, Node> asMap() {
        return (Map<String, Node>) expect(NodeType.MAP);
    }

    private Object expect(NodeType wanted) {
        // Every typed accessor fails here on a mismatch, e.g. asString on an INT node throws
        // "Expected a STR node, got INT".
        if (type != wanted) throw new MappingException("Expected a " + wanted + " node, got " + type);
        return value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Node)) return false;
        Node node = (Node) other;
        if (type != node.type) return false;
        // Byte arrays compare by content, since array equals is identity.
        return type == NodeType.BYTES ? Arrays.equals((byte[]) value, (byte[]) node.value)
                : Objects.equals(value, node.value);
    }

    @Override
    public int hashCode() {
        // Byte-array nodes hash by content to stay consistent with equals.
        return type == NodeType.BYTES ? Arrays.hashCode((byte[]) value) : Objects.hash(type, value);
    }

    @Override
    public String toString() {
        switch (type) {
            case STR:
                // Strings are quoted without escaping embedded quotes.
                return '"' + (String) value + '"';
            case BYTES:
                return "bytes[" + ((byte[]) value).length + "]";
            default:
                return String.valueOf(value);
        }
    }
}
