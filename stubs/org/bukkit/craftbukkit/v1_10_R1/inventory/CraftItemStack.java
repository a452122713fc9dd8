// Stand-in for CraftBukkit (the Minecraft server's), compiled for tests and the example only.
package org.bukkit.craftbukkit.v1_10_R1.inventory;

import net.minecraft.server.v1_10_R1.ItemStack;

public final class CraftItemStack {

    private CraftItemStack() {
    }

    public static ItemStack asNMSCopy(org.bukkit.inventory.ItemStack original) {
        return new ItemStack(original);
    }

    public static org.bukkit.inventory.ItemStack asBukkitCopy(ItemStack original) {
        return original.toBukkit();
    }
}
