/*
 * Stores an Instant as epoch milliseconds in an integer node; deserialize reads the long back with
 * Instant.ofEpochMilli.
 */
package raltetia.DeathLocator.mlib.data.convert.java;

import java.time.Instant;

import raltetia.DeathLocator.mlib.data.DataMapper;
import raltetia.DeathLocator.mlib.data.convert.TypeConverter;
import raltetia.DeathLocator.mlib.data.ir.Node;

public class InstantConverter implements TypeConverter<Instant> {

    @Override
    public Class<Instant> type() {
        return Instant.class;
    }

    @Override
    public Node serialize(Instant value, DataMapper mapper) {
        // Sub-millisecond precision is lost here. toEpochMilli throws ArithmeticException for
        // instants too far from the epoch to fit in a long of milliseconds.
        return Node.of(value.toEpochMilli());
    }

    @Override
    public Instant deserialize(Node node, DataMapper mapper) {
        return Instant.ofEpochMilli(node.asLong());
    }
}
