/*
 * Abstract bridge between the plugin's tag types and server internals: subclasses write a
 * TagBuilder's values onto an item or an entity, and read single values back by name and type.
 * applyTags walks the builder's lists, so each subclass only supplies the write step for each
 * type.
 */
package raltetia.DeathLocator.mlib.nbt.adapters;

import java.util.function.Consumer;

import raltetia.DeathLocator.mlib.nbt.TagBuilder;
import raltetia.DeathLocator.mlib.nbt.tags.BooleanTag;
import raltetia.DeathLocator.mlib.nbt.tags.IntTag;
import raltetia.DeathLocator.mlib.nbt.tags.StringTag;

import org.bukkit.entity.Entity;
import org.bukkit.inventory.ItemStack;

/**
 * The implementations return null for an absent key rather than 0, an empty string or false.
 */
public abstract class NBTAdapter {

    public abstract ItemStack applyNBT(ItemStack itemStack, TagBuilder tagBuilder);

    public abstract Entity applyNBT(Entity entity, TagBuilder tagBuilder);

    /**
     * The order is fixed: all ints, then all strings, then all booleans, each in insertion order.
     * If a name repeats, whichever write comes last in this order is written last.
     */
    protected final void applyTags(TagBuilder tagBuilder, Consumer<IntTag> intTagConsumer,
            Consumer<StringTag> stringTagConsumer,
            Consumer<BooleanTag> booleanTagConsumer) {
        tagBuilder.getIntTags().forEach(intTagConsumer);
        tagBuilder.getStringTags().forEach(stringTagConsumer);
        tagBuilder.getBooleanTags().forEach(booleanTagConsumer);
    }

    public abstract Integer readNBTInt(ItemStack itemStack, String name);

    public abstract Integer readNBTInt(Entity entity, String name);

    public abstract String readNBTString(ItemStack itemStack, String name);

    public abstract String readNBTString(Entity entity, String name);

    public abstract Boolean readNBTBoolean(ItemStack itemStack, String name);

    public abstract Boolean readNBTBoolean(Entity entity, String name);
}
