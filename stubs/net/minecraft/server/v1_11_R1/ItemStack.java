// Stand-in for the Minecraft server's NMS classes, compiled for tests and the example only.
package net.minecraft.server.v1_11_R1;

import net.minecraft.server.stub.NmsItemStack;

public class ItemStack extends NmsItemStack<NBTTagCompound> {

    /** The stand-in's own, used by CraftItemStack.asNMSCopy. */
    public ItemStack(org.bukkit.inventory.ItemStack from) {
        super(from, NBTTagCompound::new);
    }

    public NBTTagCompound getTag() {
        return tag;
    }

    public void setTag(NBTTagCompound tag) {
        this.tag = tag;
    }
}
