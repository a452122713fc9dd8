/*
 * Collects the stored fields of a class once, at construction, into a map keyed by storage name in
 * declaration order. Fields are gathered from the topmost superclass down to the class itself, and
 * static, transient and synthetic fields are skipped. DataMapper reads the result through
 * getFields when writing and reading entities.
 */
package raltetia.DeathLocator.mlib.data.meta;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import lombok.Getter;

/**
 * The stored fields of an entity class, its superclasses' included; static and transient fields
 * are not stored.
 */
public class EntityMetamodel<T> {

    @Getter
    private final Class<T> type;

    private final Map<String, FieldModel> fields = new LinkedHashMap<>();

    public EntityMetamodel(Class<T> type) {
        this.type = type;
        List<Class<?>> hierarchy = new ArrayList<>();
        // Each class is inserted at the front, so the list runs from the topmost superclass down
        // to the class itself and inherited fields come first.
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) hierarchy.add(0, c);
        for (Class<?> c : hierarchy) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                // Synthetic fields, such as the reference an inner class keeps to its outer
                // instance, are not stored.
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()) continue;
                FieldModel model = new FieldModel(field);
                // A field whose storage name is already taken replaces the earlier one but keeps
                // the earlier position in the LinkedHashMap.
                fields.put(model.getStorageName(), model);
            }
        }
    }

    /** The field stored under this name, or null. */
    public FieldModel fieldByStorageName(String storageName) {
        return fields.get(storageName);
    }

    public Iterable<FieldModel> getFields() {
        return fields.values();
    }
}
