/*
 * Stores a Duration as a single integer node counting milliseconds and rebuilds it from that count
 * with Duration.ofMillis.
 */
package raltetia.DeathLocator.mlib.data.convert.java;

import java.time.Duration;

import raltetia.DeathLocator.mlib.data.DataMapper;
import raltetia.DeathLocator.mlib.data.convert.TypeConverter;
import raltetia.DeathLocator.mlib.data.ir.Node;

public class DurationConverter implements TypeConverter<Duration> {

    @Override
    public Class<Duration> type() {
        return Duration.class;
    }

    @Override
    public Node serialize(Duration value, DataMapper mapper) {
        // toMillis drops sub-millisecond parts, so 1.5 ms is stored as 1. It throws
        // ArithmeticException if the millisecond count does not fit in a long.
        return Node.of(value.toMillis());
    }

    @Override
    public Duration deserialize(Node node, DataMapper mapper) {
        return Duration.ofMillis(node.asLong());
    }
}
