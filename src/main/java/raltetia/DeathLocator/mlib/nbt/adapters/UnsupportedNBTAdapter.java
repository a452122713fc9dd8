package raltetia.DeathLocator.mlib.nbt.adapters;

import raltetia.DeathLocator.mlib.nbt.TagBuilder;

import org.bukkit.entity.Entity;
import org.bukkit.inventory.ItemStack;

/**
 * Base of the adapters whose server code is not part of this source: each call throws, naming
 * the adapter, instead of touching classes of a server version that may not be there.
 */
public abstract class UnsupportedNBTAdapter extends NBTAdapter {

    /**
     * A new exception is built on each call, so its stack trace starts at the method that was
     * called. The name is the runtime subclass, so NBTAdapter_v1_13 gives "NBTAdapter_v1_13 has no
     * NBT implementation".
     */
    private UnsupportedOperationException unsupported() {
        return new UnsupportedOperationException(getClass().getSimpleName() + " has no NBT implementation");
    }

    /**
     * Every override throws, and none returns null, so callers never see an absent value from
     * here.
     */
    @Override
    public ItemStack applyNBT(ItemStack itemStack, TagBuilder tagBuilder) {
        throw unsupported();
    }

    @Override
    public Entity applyNBT(Entity entity, TagBuilder tagBuilder) {
        throw unsupported();
    }

    @Override
    public Integer readNBTInt(ItemStack itemStack, String name) {
        throw unsupported();
    }

    @Override
    public Integer readNBTInt(Entity entity, String name) {
        throw unsupported();
    }

    @Override
    public String readNBTString(ItemStack itemStack, String name) {
        throw unsupported();
    }

    @Override
    public String readNBTString(Entity entity, String name) {
        throw unsupported();
    }

    @Override
    public Boolean readNBTBoolean(ItemStack itemStack, String name) {
        throw unsupported();
    }

    @Override
    public Boolean readNBTBoolean(Entity entity, String name) {
        throw unsupported();
    }
}
