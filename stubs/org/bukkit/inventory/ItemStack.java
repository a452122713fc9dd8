// Stand-in for the Bukkit API (the Minecraft server's), compiled for tests and the example only.
package org.bukkit.inventory;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import org.bukkit.Material;

/** Serializable here, so the Bukkit object streams can write it (Bukkit does this by ConfigurationSerializable). */
public class ItemStack implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Type and amount are final here; Bukkit's ItemStack can change both after construction.
     */
    private final Material type;
    private final int amount;
    private final LinkedHashMap<String, Object> tags = new LinkedHashMap<>();

    public ItemStack(Material type) {
        this(type, 1);
    }

    public ItemStack(Material type, int amount) {
        this.type = Objects.requireNonNull(type, "type");
        this.amount = amount;
    }

    public Material getType() {
        return type;
    }

    public int getAmount() {
        return amount;
    }

    /**
     * The stand-in's own (not in Bukkit): the item's NBT tags (name to Integer, String or Byte),
     * live and mutable; the stand-in CraftItemStack copies them to and from the NMS stack.
     */
    public Map<String, Object> standInTags() {
        return tags;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ItemStack i && type == i.type && amount == i.amount && tags.equals(i.tags);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, amount, tags);
    }

    @Override
    public String toString() {
        return "ItemStack{" + type + " x " + amount + (tags.isEmpty() ? "" : ", " + tags) + "}";
    }
}
