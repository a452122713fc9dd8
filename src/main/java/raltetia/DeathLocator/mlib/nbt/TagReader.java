/*
 * Reads single int, string or boolean values by name from one item or one entity through an
 * NBTAdapter, and caches each result by name so that repeated lookups skip the adapter. The
 * constructor fixes which kind of target is used, and each getter casts target back according to
 * isItem. A tag whose value is null means either that the adapter found nothing or that the target
 * itself was null.
 */
package raltetia.DeathLocator.mlib.nbt;

import java.util.HashMap;
import java.util.Map;

import raltetia.DeathLocator.mlib.nbt.adapters.NBTAdapter;
import raltetia.DeathLocator.mlib.nbt.tags.BooleanTag;
import raltetia.DeathLocator.mlib.nbt.tags.CompoundTag;
import raltetia.DeathLocator.mlib.nbt.tags.IntTag;
import raltetia.DeathLocator.mlib.nbt.tags.StringTag;

import org.bukkit.entity.Entity;
import org.bukkit.inventory.ItemStack;

public class TagReader {

    /**
     * Holds one entry per name regardless of type; values are never re-read, so changes made to
     * the target after the first read are not seen.
     */
    private Map<String, CompoundTag> knownTags = new HashMap<>();

    /**
     * Chooses which adapter overload receives target; set only by the constructors.
     */
    private boolean isItem;
    private Object target;
    private NBTAdapter adapter;

    public TagReader(NBTAdapter adapter, ItemStack itemStack) {
        this.isItem = true;
        this.target = itemStack;
        this.adapter = adapter;
    }

    public TagReader(NBTAdapter adapter, Entity entity) {
        this.isItem = false;
        this.target = entity;
        this.adapter = adapter;
    }

    public IntTag getInt(String name) {
        // A null target gives a null-valued tag without touching the cache or the adapter.
        if (target == null) return new IntTag(name, null);
        // The cache counts only when the stored tag has the requested type: after getString("x"),
        // a call to getInt("x") reads again and overwrites the "x" entry.
        if (knownTags.containsKey(name) && knownTags.get(name) instanceof IntTag)
            return (IntTag) knownTags.get(name);

        Integer value;
        if (isItem)
            value = adapter.readNBTInt((ItemStack) target, name);
        else
            value = adapter.readNBTInt((Entity) target, name);

        IntTag tag = new IntTag(name, value);
        // Null results are cached too, so an absent key is not looked up a second time.
        knownTags.put(name, tag);

        return tag;
    }

    public StringTag getString(String name) {
        if (target == null) return new StringTag(name, null);
        if (knownTags.containsKey(name) && knownTags.get(name) instanceof StringTag)
            return (StringTag) knownTags.get(name);

        String value;
        if (isItem)
            value = adapter.readNBTString((ItemStack) target, name);
        else
            value = adapter.readNBTString((Entity) target, name);

        StringTag tag = new StringTag(name, value);
        knownTags.put(name, tag);

        return tag;
    }

    /**
     * Follows the same null-target, cache and overwrite rules as getInt.
     */
    public BooleanTag getBoolean(String name) {
        if (target == null) return new BooleanTag(name, null);
        if (knownTags.containsKey(name) && knownTags.get(name) instanceof BooleanTag)
            return (BooleanTag) knownTags.get(name);

        Boolean value;
        if (isItem)
            value = adapter.readNBTBoolean((ItemStack) target, name);
        else
            value = adapter.readNBTBoolean((Entity) target, name);

        BooleanTag tag = new BooleanTag(name, value);
        knownTags.put(name, tag);

        return tag;
    }
}
