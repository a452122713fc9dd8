/*
 * Builds up a QuerySpec through chained calls and hands it to the repository. where and and check
 * a storage name against the metamodel and return a FieldClause. Its operator methods turn the
 * value into a scalar Node through the DataMapper, append a condition and return the builder.
 * sortBy, limit and skip set the spec directly, and find or count pass that same spec to the
 * repository.
 */
package raltetia.DeathLocator.mlib.data.repo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import raltetia.DeathLocator.mlib.data.DataMapper;
import raltetia.DeathLocator.mlib.data.ir.Node;
import raltetia.DeathLocator.mlib.data.meta.EntityMetamodel;
import raltetia.DeathLocator.mlib.data.meta.FieldModel;
import raltetia.DeathLocator.mlib.data.query.QuerySpec;
import raltetia.DeathLocator.mlib.data.query.Sort;

/**
 * Fluent, metamodel-validated query. Field names are validated against
 * {@link EntityMetamodel} at {@code where()} time, so a misspelled field
 * fails immediately instead of silently matching nothing.
 */
public class QueryBuilder<T> {

    private final Repository<T, ?> repository;
    private final EntityMetamodel<T> metamodel;
    private final DataMapper mapper;
    /**
     * A single spec per builder that every clause mutates, so calling find twice runs the same
     * accumulated conditions.
     */
    private final QuerySpec spec = new QuerySpec();

    QueryBuilder(Repository<T, ?> repository, EntityMetamodel<T> metamodel, DataMapper mapper) {
        this.repository = repository;
        this.metamodel = metamodel;
        this.mapper = mapper;
    }

    public FieldClause where(String field) {
        return new FieldClause(validated(field));
    }

    /**
     * Only an alias for where, because QuerySpec always combines its conditions with AND.
     */
    public FieldClause and(String field) {
        return where(field);
    }

    public QueryBuilder<T> sortBy(String field, Sort direction) {
        spec.setSortField(validated(field));
        // Any direction other than ASC, including null, sorts descending.
        spec.setAscending(direction == Sort.ASC);
        return this;
    }

    public QueryBuilder<T> limit(int limit) {
        // Passed through unchecked; in QuerySpec, -1 means unlimited.
        spec.setLimit(limit);
        return this;
    }

    public QueryBuilder<T> skip(int skip) {
        spec.setSkip(skip);
        return this;
    }

    public CompletableFuture<List<T>> find() {
        return repository.executeQuery(spec);
    }

    public CompletableFuture<Long> count() {
        return repository.executeCount(spec);
    }

    /**
     * Returns the name unchanged once it passes both checks. Lookup is by storage name, so a Java
     * field name that differs from its storage name is rejected here.
     */
    private String validated(String field) {
        FieldModel model = metamodel.fieldByStorageName(field);
        if (model == null) {
            throw new IllegalArgumentException("Unknown field \"" + field + "\" on "
                    + metamodel.getType().getSimpleName() + " - use storage names (kebab-case / @Named)");
        }
        // A field that exists but is not queryable fails at build time rather than when the query
        // runs.
        if (!model.isQueryable()) {
            throw new IllegalArgumentException("Field \"" + field + "\" is not queryable - only scalar types "
                    + "(String, numbers, boolean, enum, UUID, Instant) support queries");
        }
        return field;
    }

    public class FieldClause {
        private final String field;

        private FieldClause(String field) {
            this.field = field;
        }

        public QueryBuilder<T> eq(Object value) {
            return add(QuerySpec.Op.EQ, value);
        }

        public QueryBuilder<T> ne(Object value) {
            return add(QuerySpec.Op.NE, value);
        }

        public QueryBuilder<T> gt(Object value) {
            return add(QuerySpec.Op.GT, value);
        }

        public QueryBuilder<T> gte(Object value) {
            return add(QuerySpec.Op.GTE, value);
        }

        public QueryBuilder<T> lt(Object value) {
            return add(QuerySpec.Op.LT, value);
        }

        public QueryBuilder<T> lte(Object value) {
            return add(QuerySpec.Op.LTE, value);
        }

        /**
         * Each element goes through the same scalar check as a single value, so one non-scalar
         * element throws before any condition is added. An empty collection gives an IN condition
         * that QuerySpec never matches.
         */
        public QueryBuilder<T> in(Collection<?> values) {
            List<Node> options = new ArrayList<>(values.size());
            for (Object value : values) options.add(scalar(value));
            spec.add(new QuerySpec.Condition(field, QuerySpec.Op.IN, Node.list(options)));
            return QueryBuilder.this;
        }

        private QueryBuilder<T> add(QuerySpec.Op op, Object value) {
            spec.add(new QuerySpec.Condition(field, op, scalar(value)));
            return QueryBuilder.this;
        }

        private Node scalar(Object value) {
            // A null value has no class of its own, so it is mapped with Object.class; for
            // example, eq(5) maps through Integer.class.
            Node node = mapper.toNode(value, value == null ? Object.class : value.getClass());
            // Only NULL, BOOL, INT, DEC and STR nodes pass. A value that maps to any other type,
            // such as a LIST, throws instead of adding a condition.
            switch (node.getType()) {
                case NULL:
                case BOOL:
                case INT:
                case DEC:
                case STR:
                    return node;
                default:
                    throw new IllegalArgumentException("Query values must be scalar - got " + node.getType()
                            + " for field \"" + field + "\"");
            }
        }
    }
}
