/*
 * Collects named int, string and boolean values in three separate lists and hands itself to an
 * NBTAdapter, which writes them onto an item or an entity. Each tag method appends and returns
 * this same builder so calls can be chained. Nothing is validated or deduplicated here; the
 * adapter alone decides how the values land on the target.
 */
package raltetia.DeathLocator.mlib.nbt;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.NonNull;
import lombok.RequiredArgsConstructor;

import raltetia.DeathLocator.mlib.nbt.adapters.NBTAdapter;
import raltetia.DeathLocator.mlib.nbt.tags.BooleanTag;
import raltetia.DeathLocator.mlib.nbt.tags.IntTag;
import raltetia.DeathLocator.mlib.nbt.tags.StringTag;

import org.bukkit.entity.Entity;
import org.bukkit.inventory.ItemStack;

/**
 * Lombok builds a constructor that takes only the adapter, because the lists are already
 * initialised; passing null throws NullPointerException.
 */
@RequiredArgsConstructor
public class TagBuilder {

    /**
     * The getter returns the live list, so tags added through it are applied as well.
     */
    @Getter
    private List<BooleanTag> booleanTags = new ArrayList<>();

    @Getter
    private List<IntTag> intTags = new ArrayList<>();

    @Getter
    private List<StringTag> stringTags = new ArrayList<>();

    @NonNull
    private NBTAdapter nbtAdapter;

    public TagBuilder tagInt(String name, int value) {
        this.intTags.add(new IntTag(name, value));
        return this;
    }

    public TagBuilder tagString(String name, String value) {
        this.stringTags.add(new StringTag(name, value));
        return this;
    }

    public TagBuilder tagBoolean(String name, boolean value) {
        this.booleanTags.add(new BooleanTag(name, value));
        return this;
    }

    public TagBuilder unbreakable(boolean value) {
        return this.tagBoolean("Unbreakable", value);
    }

    public TagBuilder noAi(boolean value) {
        return this.tagBoolean("NoAI", value);
    }

    public TagBuilder silent(boolean value) {
        return this.tagBoolean("Silent", value);
    }

    /**
     * Inverted on purpose to match the tag name: gravity(true) stores NoGravity=false, and
     * gravity(false) stores NoGravity=true.
     */
    public TagBuilder gravity(boolean value) {
        return this.tagBoolean("NoGravity", !value);
    }

    public TagBuilder invulnerable(boolean value) {
        return this.tagBoolean("Invulnerable", value);
    }

    public TagBuilder customModelData(int value) {
        return this.tagInt("CustomModelData", value);
    }

    /**
     * Use the returned stack: the shown adapters build a new stack and leave the argument
     * unchanged.
     */
    public ItemStack applyOn(ItemStack itemStack) {
        return nbtAdapter.applyNBT(itemStack, this);
    }

    /**
     * The adapter's returned entity is dropped; the shown adapters change the passed entity and
     * return that same object.
     */
    public void applyOn(Entity entity) {
        nbtAdapter.applyNBT(entity, this);
    }

}
