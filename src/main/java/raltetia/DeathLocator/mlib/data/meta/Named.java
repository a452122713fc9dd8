package raltetia.DeathLocator.mlib.data.meta;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stores a field under the given name instead of its kebab-case name.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Named {

    /**
     * Must be unique within a class and its superclasses, or one field replaces the other.
     */
    String value();
}
