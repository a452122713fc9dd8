/*
 * Named tag holding an Integer, handed unchanged to CompoundTag's fields.
 */
package raltetia.DeathLocator.mlib.nbt.tags;

public class IntTag extends CompoundTag<Integer> {

    public IntTag(String name, Integer value) {
        super(name, value);
    }
}
