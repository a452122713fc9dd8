package raltetia.DeathLocator.mlib.data.query;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

import raltetia.DeathLocator.mlib.data.ir.Node;

/**
 * A list of top-level field conditions over one collection, combined with AND,
 * plus optional sorting, limit and skip.
 *
 * Evaluation against an in-memory flat document: a missing or NULL field
 * equals only a NULL expected value, and ordered comparisons involving NULL
 * or mismatched types are false.
 */
@Setter
@Getter
public class QuerySpec {

    public enum Op { EQ, NE, GT, GTE, LT, LTE, IN }

    @Getter
    public static class Condition {
        private final String field;
        private final Op op;
        private final Node value; // for IN: a LIST node

        public Condition(String field, Op op, Node value) {
            this.field = field;
            this.op = op;
            this.value = value;
        }
    }

    private final List<Condition> conditions = new ArrayList<>();
    private String sortField;
    private boolean ascending = true;
    /**
     * Any negative value other than -1 is stored as given; this class attaches no meaning to it.
     */
    private int limit = -1; // -1 = unlimited
    private int skip = 0;

    public void add(Condition condition) {
        conditions.add(condition);
    }

    /** True when the flat document satisfies every condition. */
    public boolean matches(Node docNode) {
        for (Condition condition : conditions) {
            // Only top-level keys are looked up; a key absent from the map yields null, which
            // compares like a NULL node.
            Node actual = docNode.asMap().get(condition.field);
            if (!evaluate(condition, actual)) return false;
        }
        return true;
    }

    private static boolean evaluate(Condition condition, Node actual) {
        switch (condition.op) {
            case EQ:
                return compareEq(actual, condition.value);
            case NE:
                // NE is the exact negation of EQ, so a missing field matches NE against any
                // non-null value.
                return !compareEq(actual, condition.value);
            case IN:
                // An empty option list never matches, not even a missing field.
                for (Node option : condition.value.asList()) {
                    if (compareEq(actual, option)) return true;
                }
                return false;
            default:
                break;
        }
        Integer cmp = compareOrder(actual, condition.value);
        // Ordered operators with NULL or mismatched types are false for both GT and LTE, so these
        // are not complements of each other.
        if (cmp == null) return false; // unorderable -> false
        switch (condition.op) {
            case GT: return cmp > 0;
            case GTE: return cmp >= 0;
            case LT: return cmp < 0;
            case LTE: return cmp <= 0;
            default: throw new IllegalStateException();
        }
    }

    /**
     * Equality: a missing or NULL value equals only a missing or NULL expected
     * value. Numbers compare by value across INT and DEC.
     */
    private static boolean compareEq(Node actual, Node expected) {
        if (actual == null || actual.isNull()) {
            return expected == null || expected.isNull();
        }
        // Cross-type numbers compare by value: INT 3 equals DEC 3.0.
        if (isNumeric(actual) && isNumeric(expected)) {
            return numericCompare(actual, expected) == 0;
        }
        return actual.equals(expected);
    }

    /**
     * Total-ish ordering for the ordered comparison operators; {@code null}
     * for unorderable pairs (strings vs numbers, anything vs NULL).
     */
    public static Integer compareOrder(Node a, Node b) {
        if (a == null || b == null || a.isNull() || b.isNull()) return null;
        if (isNumeric(a) && isNumeric(b)) return numericCompare(a, b);
        if (a.is(Node.NodeType.STR) && b.is(Node.NodeType.STR)) {
            return a.asString().compareTo(b.asString());
        }
        if (a.is(Node.NodeType.BOOL) && b.is(Node.NodeType.BOOL)) {
            return Boolean.compare(a.asBoolean(), b.asBoolean());
        }
        return null;
    }

    private static boolean isNumeric(Node node) {
        return node != null && (node.is(Node.NodeType.INT) || node.is(Node.NodeType.DEC));
    }

    private static int numericCompare(Node a, Node b) {
        // Two INTs use long comparison to avoid precision loss above 2^53 that double conversion
        // would cause.
        if (a.is(Node.NodeType.INT) && b.is(Node.NodeType.INT)) {
            return Long.compare(a.asLong(), b.asLong());
        }
        // Double.compare orders NaN above every number and treats NaN as equal to itself.
        return Double.compare(a.asDouble(), b.asDouble());
    }
}
