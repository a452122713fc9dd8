/*
 * Maps a BigDecimal to a string node holding its exact decimal value and parses it back, so no
 * rounding through double takes place.
 */
package raltetia.DeathLocator.mlib.data.convert.java;

import java.math.BigDecimal;

import raltetia.DeathLocator.mlib.data.DataMapper;
import raltetia.DeathLocator.mlib.data.convert.TypeConverter;
import raltetia.DeathLocator.mlib.data.ir.Node;

public class BigDecimalConverter implements TypeConverter<BigDecimal> {

    @Override
    public Class<BigDecimal> type() {
        return BigDecimal.class;
    }

    @Override
    public Node serialize(BigDecimal value, DataMapper mapper) {
        // toPlainString avoids exponent notation: 1E+3 is written as "1000", which the BigDecimal
        // string constructor reads back as the same value.
        return Node.of(value.toPlainString());
    }

    @Override
    public BigDecimal deserialize(Node node, DataMapper mapper) {
        return new BigDecimal(node.asString());
    }
}
