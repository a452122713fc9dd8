// Stand-in for the Minecraft server's NMS classes, compiled for tests and the example only.
package net.minecraft.server.stub;

import java.util.function.Supplier;

import org.bukkit.Material;

/**
 * What every version's NMS ItemStack does. The version classes declare getTag/setTag themselves so
 * callers compile against the same signatures as on a real server.
 */
public abstract class NmsItemStack<T extends NmsCompound> {

    private final Material type;
    private final int amount;
    protected T tag;

    /** The stand-in's own: copies a Bukkit stack, its tags included, as CraftItemStack.asNMSCopy does. */
    protected NmsItemStack(org.bukkit.inventory.ItemStack from, Supplier<T> newTag) {
        type = from.getType();
        amount = from.getAmount();
        if (!from.standInTags().isEmpty()) {
            tag = newTag.get();
            tag.values.putAll(from.standInTags());
        }
    }

    public boolean hasTag() {
        return tag != null;
    }

    /** The stand-in's own: a new Bukkit stack with a copy of this stack's tags, as CraftItemStack.asBukkitCopy. */
    public org.bukkit.inventory.ItemStack toBukkit() {
        org.bukkit.inventory.ItemStack copy = new org.bukkit.inventory.ItemStack(type, amount);
        if (tag != null) copy.standInTags().putAll(tag.values);
        return copy;
    }
}
