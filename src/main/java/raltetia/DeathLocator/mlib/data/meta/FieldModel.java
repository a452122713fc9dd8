package raltetia.DeathLocator.mlib.data.meta;

import java.lang.invoke.MethodType;
import java.lang.reflect.Field;
import java.time.Instant;
import java.util.UUID;

import lombok.Getter;

/**
 * One stored field of an entity and the name it is stored under.
 */
@Getter
public class FieldModel {

    private final Field field;
    private final String storageName;

    FieldModel(Field field) {
        this.field = field;
        // Lets private fields be read and set through this Field.
        field.setAccessible(true);
        // A Named value is used as written, with no kebab-case conversion.
        Named named = field.getAnnotation(Named.class);
        // deathCount -> death-count, playerUUID -> player-uuid
        this.storageName = named != null ? named.value()
                : field.getName().replaceAll("([a-z0-9])([A-Z])", "$1-$2")
                        .replaceAll("([A-Z])([A-Z][a-z])", "$1-$2").toLowerCase();
    }

    /** Scalar fields only: String, numbers, boolean, enum, UUID and Instant. */
    public boolean isQueryable() {
        // Primitives are boxed first, so int counts as a Number and boolean as a Boolean.
        Class<?> type = MethodType.methodType(field.getType()).wrap().returnType();
        return type == String.class || Number.class.isAssignableFrom(type) || type == Boolean.class
                || type.isEnum() || type == UUID.class || type == Instant.class;
    }
}
