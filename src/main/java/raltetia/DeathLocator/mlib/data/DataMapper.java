/*
 * Converts in both directions by recursion: toNode and fromNode call themselves for each list
 * item, map entry and entity field, so nested structures of any depth are handled. Both directions
 * ask the shared ConverterRegistry first, so a registered converter overrides every built-in rule
 * for its type. Entities are handled through EntityMetamodel, which is built once per class and
 * cached here for both directions. Failures to read fields or create an instance surface as
 * MappingException; type mismatches surface from the Node accessors.
 */
package raltetia.DeathLocator.mlib.data;

import java.lang.invoke.MethodType;
import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Logger;

import raltetia.DeathLocator.mlib.data.convert.ConverterRegistry;
import raltetia.DeathLocator.mlib.data.convert.MappingException;
import raltetia.DeathLocator.mlib.data.convert.TypeConverter;
import raltetia.DeathLocator.mlib.data.ir.Node;
import raltetia.DeathLocator.mlib.data.meta.EntityMetamodel;
import raltetia.DeathLocator.mlib.data.meta.FieldModel;

/**
 * Turns values into nodes and back: registered converters first, then strings, booleans,
 * numbers, enums (by name), UUIDs (as strings), byte arrays, lists and maps of those, and any
 * other object as a map of its fields under their storage names.
 */
public class DataMapper {

    private final ConverterRegistry registry;
    private final Logger logger;
    /**
     * One metamodel per class, shared by toNode and fromNode; a concurrent map because Repository
     * calls the mapper from worker threads.
     */
    private final Map<Class<?>, EntityMetamodel<?>> metamodels = new ConcurrentHashMap<>();

    public DataMapper(ConverterRegistry registry, Logger logger) {
        this.registry = registry;
        this.logger = logger;
    }

    /** Reported on the plug-in's logger when stored data binds only in part. */
    public void warn(String message) {
        logger.warning(message);
    }

    @SuppressWarnings("unchecked")
    public <T> EntityMetamodel<T> metamodel(Class<T> type) {
        // computeIfAbsent builds the metamodel only on the first request for a class, so the
        // reflection scan runs once per type.
        return (EntityMetamodel<T>) metamodels.computeIfAbsent(type, EntityMetamodel::new);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public Node toNode(Object value, Class<?> type) {
        if (value == null) return Node.ofNull();
        // The runtime class is tried before the declared type, so a subclass with its own
        // converter wins; the declared type is the fallback, e.g. a field declared as ItemStack
        // holding a server subclass still finds ItemStackConverter.
        TypeConverter converter = registry.find(value.getClass());
        if (converter == null) converter = registry.find(type);
        if (converter != null) return converter.serialize(value, this);
        if (value instanceof String) return Node.of((String) value);
        if (value instanceof Boolean) return Node.of((Boolean) value);
        // Float and Double become DEC nodes; every other Number (Integer, Long, Short, Byte and so
        // on) becomes an INT node through longValue, e.g. Integer 7 gives INT 7.
        if (value instanceof Float || value instanceof Double) return Node.of(((Number) value).doubleValue());
        if (value instanceof Number) return Node.of(((Number) value).longValue());
        if (value instanceof Enum) return Node.of(((Enum<?>) value).name());
        if (value instanceof UUID) return Node.of(value.toString());
        if (value instanceof byte[]) return Node.of((byte[]) value);
        if (value instanceof Collection) {
            List<Node> items = new ArrayList<>();
            // Items are written with Object.class as the declared type, so only an item's own
            // runtime class can pick a converter.
            for (Object item : (Collection<?>) value) items.add(toNode(item, Object.class));
            return Node.list(items);
        }
        LinkedHashMap<String, Node> out = new LinkedHashMap<>();
        if (value instanceof Map) {
            // Enum keys are written by name and any other key through String.valueOf, e.g. key 3
            // becomes "3"; two keys with the same string form collide and the later one replaces
            // the earlier.
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet())
                out.put(e.getKey() instanceof Enum ? ((Enum<?>) e.getKey()).name() : String.valueOf(e.getKey()),
                        toNode(e.getValue(), Object.class));
            return Node.map(out);
        }
        try {
            // Each field is written under its storage name in metamodel order, passing the field's
            // declared type so a converter registered for that type applies.
            for (FieldModel field : metamodel(value.getClass()).getFields())
                out.put(field.getStorageName(), toNode(field.getField().get(value), field.getField().getType()));
        } catch (IllegalAccessException e) {
            // FieldModel makes each field accessible when it is built, so this is reached only if
            // access is refused anyway.
            throw new MappingException("Cannot read the fields of " + value.getClass().getName(), e);
        }
        return Node.map(out);
    }

    @SuppressWarnings("unchecked")
    public <T> T fromNode(Node node, Class<T> type) {
        // Delegates to the Type overload; the cast is unchecked, so a wrong type shows up at the
        // caller.
        return (T) fromNode(node, (Type) type);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private Object fromNode(Node node, Type generic) {
        Class<?> type = raw(generic);
        // A missing or NULL node always gives null, whatever the target type; the entity branch
        // below protects primitive fields from it.
        if (node == null || node.isNull()) return null;
        // Without a declared type, the node's own type picks the Java type
        if (type == Object.class) return fromNode(node, switch (node.getType()) {
            case BOOL -> Boolean.class;
            case INT -> Long.class;
            case DEC -> Double.class;
            case STR -> String.class;
            case BYTES -> byte[].class;
            case LIST -> List.class;
            default -> Map.class;
        });
        TypeConverter<?> converter = registry.find(type);
        if (converter != null) return converter.deserialize(node, this);
        // wrap() turns primitives into their boxes, so int and Integer share one branch.
        Class<?> boxed = MethodType.methodType(type).wrap().returnType();
        if (boxed == String.class) return node.asString();
        if (boxed == Boolean.class) return node.asBoolean();
        // asInt throws ArithmeticException when the stored value does not fit an int.
        if (boxed == Integer.class) return node.asInt();
        if (boxed == Long.class) return node.asLong();
        // Short and byte narrow silently, e.g. a stored 300 read as a byte gives 44.
        if (boxed == Short.class) return (short) node.asLong();
        if (boxed == Byte.class) return (byte) node.asLong();
        if (boxed == Double.class) return node.asDouble();
        if (boxed == Float.class) return (float) node.asDouble();
        // Enum.valueOf throws IllegalArgumentException when the stored name is not a constant.
        if (type.isEnum()) return Enum.valueOf((Class<Enum>) type, node.asString());
        if (type == UUID.class) return UUID.fromString(node.asString());
        if (type == byte[].class) return node.asBytes();
        if (Collection.class.isAssignableFrom(type)) {
            // Set types get a LinkedHashSet and every other collection an ArrayList; a raw
            // collection reads its elements as Object.
            Collection<Object> items = Set.class.isAssignableFrom(type) ? new LinkedHashSet<>() : new ArrayList<>();
            for (Node item : node.asList()) items.add(fromNode(item, typeArgument(generic, 0)));
            return items;
        }
        if (Map.class.isAssignableFrom(type)) {
            Map<Object, Object> entries = new LinkedHashMap<>();
            for (Map.Entry<String, Node> e : node.asMap().entrySet())
                entries.put(fromNode(Node.of(e.getKey()), typeArgument(generic, 0)),
                        fromNode(e.getValue(), typeArgument(generic, 1)));
            return entries;
        }
        try {
            // The class needs a no-argument constructor; setAccessible lets a private one be used.
            Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            Object entity = constructor.newInstance();
            Map<String, Node> stored = node.asMap();
            for (FieldModel field : metamodel(type).getFields()) {
                // A storage name absent from the node gives null here; stored keys no field claims
                // are ignored.
                Object value = fromNode(stored.get(field.getStorageName()), field.getField().getGenericType());
                // A missing value leaves the field's default, which a primitive cannot take null over
                if (value != null || !field.getField().getType().isPrimitive()) field.getField().set(entity, value);
            }
            return entity;
        } catch (ReflectiveOperationException e) {
            throw new MappingException("Cannot create " + type.getName() + " (it needs a no-argument constructor)", e);
        }
    }

    /**
     * Wildcards and type variables are neither form, so they fall back to Object and let the node
     * pick the type.
     */
    private static Class<?> raw(Type type) {
        return type instanceof ParameterizedType ? (Class<?>) ((ParameterizedType) type).getRawType()
                : type instanceof Class ? (Class<?>) type : Object.class;
    }

    /**
     * A raw type has no arguments, so Object is used and the node's own type decides.
     */
    private static Type typeArgument(Type type, int index) {
        return type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[index]
                : Object.class;
    }
}
