/*
 * Implements the adapter for one server internals version, working on server item stacks obtained
 * from Bukkit items and on entity handles obtained through CraftEntity. Item writes edit a copy
 * and return a new Bukkit stack. Entity writes pass a new compound to c, set the builder's keys on
 * it, then pass it to f. Each read checks hasKey first, so a missing key is reported apart from
 * zero, an empty string or false.
 */
package raltetia.DeathLocator.mlib.nbt.adapters;

import raltetia.DeathLocator.mlib.nbt.TagBuilder;
import raltetia.DeathLocator.mlib.nbt.tags.BooleanTag;
import raltetia.DeathLocator.mlib.nbt.tags.IntTag;
import raltetia.DeathLocator.mlib.nbt.tags.StringTag;

import net.minecraft.server.v1_11_R1.NBTTagCompound;

import org.bukkit.craftbukkit.v1_11_R1.entity.CraftEntity;
import org.bukkit.craftbukkit.v1_11_R1.inventory.CraftItemStack;
import org.bukkit.entity.Entity;
import org.bukkit.inventory.ItemStack;

public class NBTAdapter_v1_11_2 extends NBTAdapter {

    @Override
    public ItemStack applyNBT(ItemStack itemStack, TagBuilder tagBuilder) {
        net.minecraft.server.v1_11_R1.ItemStack nms = CraftItemStack.asNMSCopy(itemStack);
        // Starting from the item's existing tag preserves its other keys; an item without a tag
        // gets a new compound.
        NBTTagCompound tagCompound = nms.hasTag() ? nms.getTag() : new NBTTagCompound();

        this.applyTags(tagBuilder, intTag -> tagCompound.setInt(intTag.getName(), intTag.getValue()),
                stringTag -> tagCompound.setString(stringTag.getName(), stringTag.getValue()),
                booleanTag -> tagCompound.setBoolean(booleanTag.getName(), booleanTag.getValue()));

        // Attaches the compound when it was newly created; without this step those edits would not
        // reach the copy.
        nms.setTag(tagCompound);
        // Returns a fresh stack, so the caller must replace its own reference to see the tags.
        return CraftItemStack.asBukkitCopy(nms);
    }

    @Override
    public Entity applyNBT(Entity entity, TagBuilder tagBuilder) {
        // Any Entity that is not a CraftEntity makes this cast throw ClassCastException.
        CraftEntity craftEntity = (CraftEntity) entity;
        net.minecraft.server.v1_11_R1.Entity nmsEntity = craftEntity.getHandle();
        NBTTagCompound compound = new NBTTagCompound();
        // The keys written below sit between this call to c and the later call to f, and they
        // overwrite same-named keys already in the compound.
        nmsEntity.c(compound);

        this.applyTags(tagBuilder, intTag -> compound.setInt(intTag.getName(), intTag.getValue()),
                stringTag -> compound.setString(stringTag.getName(), stringTag.getValue()),
                booleanTag -> compound.setBoolean(booleanTag.getName(), booleanTag.getValue()));

        nmsEntity.f(compound);
        return craftEntity;
    }

    @Override
    public Integer readNBTInt(ItemStack itemStack, String tag) {
        net.minecraft.server.v1_11_R1.ItemStack nms = CraftItemStack.asNMSCopy(itemStack);
        // Null for an item with no tag, which the next line checks before calling hasKey.
        NBTTagCompound tagCompound = nms.getTag();
        return tagCompound != null && tagCompound.hasKey(tag) ? tagCompound.getInt(tag) : null;
    }

    @Override
    public Integer readNBTInt(Entity entity, String tag) {
        net.minecraft.server.v1_11_R1.Entity nmsEntity = ((CraftEntity) entity).getHandle();
        // A new compound on every read; it is passed to c and then searched, so repeated reads
        // repeat this work.
        NBTTagCompound tagCompound = new NBTTagCompound();
        nmsEntity.c(tagCompound);
        return tagCompound.hasKey(tag) ? tagCompound.getInt(tag) : null;
    }

    @Override
    public String readNBTString(ItemStack itemStack, String tag) {
        net.minecraft.server.v1_11_R1.ItemStack nms = CraftItemStack.asNMSCopy(itemStack);
        NBTTagCompound tagCompound = nms.getTag();
        return tagCompound != null && tagCompound.hasKey(tag) ? tagCompound.getString(tag) : null;
    }

    @Override
    public String readNBTString(Entity entity, String tag) {
        net.minecraft.server.v1_11_R1.Entity nmsEntity = ((CraftEntity) entity).getHandle();
        NBTTagCompound tagCompound = new NBTTagCompound();
        nmsEntity.c(tagCompound);
        return tagCompound.hasKey(tag) ? tagCompound.getString(tag) : null;
    }

    @Override
    public Boolean readNBTBoolean(ItemStack itemStack, String tag) {
        net.minecraft.server.v1_11_R1.ItemStack nms = CraftItemStack.asNMSCopy(itemStack);
        NBTTagCompound tagCompound = nms.getTag();
        return tagCompound != null && tagCompound.hasKey(tag) ? tagCompound.getBoolean(tag) : null;
    }

    @Override
    public Boolean readNBTBoolean(Entity entity, String tag) {
        net.minecraft.server.v1_11_R1.Entity nmsEntity = ((CraftEntity) entity).getHandle();
        NBTTagCompound tagCompound = new NBTTagCompound();
        nmsEntity.c(tagCompound);
        // Null is returned only for an absent key; a present key always yields true or false.
        return tagCompound.hasKey(tag) ? tagCompound.getBoolean(tag) : null;
    }

}
