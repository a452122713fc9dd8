package raltetia.DeathLocator.mlib.data.convert;

import raltetia.DeathLocator.mlib.data.DataMapper;
import raltetia.DeathLocator.mlib.data.ir.Node;

/**
 * Turns one type into a node and back.
 */
public interface TypeConverter<T> {

    /**
     * The registry key. It matches only exactly unless handlesSubtypes is true.
     */
    Class<T> type();

    /**
     * Never called with null, since DataMapper stores null as a NULL node itself.
     */
    Node serialize(T value, DataMapper mapper);

    /**
     * Only given non-NULL nodes, since DataMapper returns null before reaching a converter.
     */
    T deserialize(Node node, DataMapper mapper);

    /**
     * When true, the converter is also used for subclasses and implementations of its type.
     */
    default boolean handlesSubtypes() {
        return false;
    }
}
