/*
 * Saves each entity as one file named from its id, encoded with BinaryDocCodec after DataMapper
 * turns it into a node. Queries read and decode every file in the folder, keep the nodes the
 * QuerySpec matches, then sort, skip, limit and map them back to entities. The work runs on
 * CompletableFuture's default executor, and I/O errors are rethrown as UncheckedIOException so the
 * future completes exceptionally. QueryBuilder builds the spec and calls back into executeQuery
 * and executeCount.
 */
package raltetia.DeathLocator.mlib.data.repo;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Collectors;

import raltetia.DeathLocator.mlib.data.DataMapper;
import raltetia.DeathLocator.mlib.data.ir.BinaryDocCodec;
import raltetia.DeathLocator.mlib.data.ir.Node;
import raltetia.DeathLocator.mlib.data.query.QuerySpec;

/**
 * Entities of one type kept as MDOC files, one per id, in a folder. Every call runs off the
 * caller's thread; an I/O failure completes its future exceptionally.
 */
public class Repository<T, ID> {

    private final Class<T> type;
    private final DataMapper mapper;
    private final Path folder;

    public Repository(Class<T> type, DataMapper mapper, File folder) {
        this.type = type;
        this.mapper = mapper;
        this.folder = folder.toPath();
    }

    /** Stores the entity under its id, replacing what was stored there. */
    public CompletableFuture<Void> save(ID id, T entity) {
        return CompletableFuture.runAsync(() -> {
            try {
                // Creates the folder on each save, so it may be missing until the first save.
                Files.createDirectories(folder);
                // The id is URL-encoded to a safe file name, e.g. "a b/c" becomes "a+b%2Fc.mdoc";
                // a null id gives "null.mdoc".
                Files.write(folder.resolve(URLEncoder.encode(String.valueOf(id), StandardCharsets.UTF_8) + ".mdoc"),
                        BinaryDocCodec.encode(mapper.toNode(entity, type)));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
    }

    public QueryBuilder<T> query() {
        return new QueryBuilder<>(this, mapper.metamodel(type), mapper);
    }

    CompletableFuture<List<T>> executeQuery(QuerySpec spec) {
        return CompletableFuture.supplyAsync(() -> {
            List<Node> found = matching(spec);
            // Sorting happens before skip and limit, so paging follows the sorted order.
            if (spec.getSortField() != null) found.sort(order(spec.getSortField(), spec.isAscending()));
            // A negative limit means no limit; e.g. skip 10 and limit 5 return the 11th to 15th
            // matches.
            return found.stream().skip(spec.getSkip()).limit(spec.getLimit() < 0 ? Long.MAX_VALUE : spec.getLimit())
                    .map(node -> mapper.fromNode(node, type)).collect(Collectors.toList());
        });
    }

    CompletableFuture<Long> executeCount(QuerySpec spec) {
        // The count ignores sorting, skip and limit.
        return CompletableFuture.supplyAsync(() -> (long) matching(spec).size());
    }

    private List<Node> matching(QuerySpec spec) {
        List<Node> found = new ArrayList<>();
        // A folder that does not exist yet means no matches rather than an error.
        if (!Files.isDirectory(folder)) return found;
        try (DirectoryStream<Path> files = Files.newDirectoryStream(folder, "*.mdoc")) {
            for (Path file : files) {
                // Every file is read and decoded in full, so each query scans the whole folder.
                Node node = BinaryDocCodec.decode(Files.readAllBytes(file));
                if (spec.matches(node)) found.add(node);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return found;
    }

    /** Missing and NULL values sort last in either direction. */
    private static Comparator<Node> order(String field, boolean ascending) {
        return (a, b) -> {
            // asMap throws MappingException if a stored document is not a MAP node.
            Node x = a.asMap().get(field), y = b.asMap().get(field);
            boolean xMissing = x == null || x.isNull(), yMissing = y == null || y.isNull();
            // Boolean.compare puts present values before missing ones, and the result is not
            // negated below, so missing values stay last in both directions.
            if (xMissing || yMissing) return Boolean.compare(xMissing, yMissing);
            Integer cmp = QuerySpec.compareOrder(x, y);
            // Values of types that do not compare with each other are grouped by type
            if (cmp == null) cmp = x.getType().compareTo(y.getType());
            return ascending ? cmp : -cmp;
        };
    }
}
