package raltetia.DeathLocator.mlib.data.convert;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The converters known to a DataMapper, keyed by the type they convert.
 */
public class ConverterRegistry {

    /**
     * One converter per exact type.
     */
    private final Map<Class<?>, TypeConverter<?>> converters = new ConcurrentHashMap<>();

    /** A later converter for the same type replaces the earlier one. */
    public void register(TypeConverter<?> converter) {
        converters.put(converter.type(), converter);
    }

    /**
     * The converter registered for exactly this type, else one for a supertype that handles
     * subtypes, else null.
     */
    @SuppressWarnings("unchecked")
    public <T> TypeConverter<T> find(Class<T> type) {
        // An exact match always beats a supertype converter.
        TypeConverter<?> exact = converters.get(type);
        if (exact != null) return (TypeConverter<T>) exact;
        // When several supertype converters match, the first in map iteration order wins. That
        // need not be the most specific one or the first registered.
        for (TypeConverter<?> converter : converters.values()) {
            if (converter.handlesSubtypes() && converter.type().isAssignableFrom(type))
                return (TypeConverter<T>) converter;
        }
        return null;
    }
}
