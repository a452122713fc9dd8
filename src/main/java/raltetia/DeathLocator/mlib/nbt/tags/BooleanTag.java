/*
 * Named tag holding a Boolean, handed unchanged to CompoundTag's fields.
 */
package raltetia.DeathLocator.mlib.nbt.tags;

public class BooleanTag extends CompoundTag<Boolean> {

    public BooleanTag(String name, Boolean value) {
        super(name, value);
    }
}
