/*
 * Named tag holding a String, handed unchanged to CompoundTag's fields.
 */
package raltetia.DeathLocator.mlib.nbt.tags;

public class StringTag extends CompoundTag<String> {

    public StringTag(String name, String value) {
        super(name, value);
    }
}
