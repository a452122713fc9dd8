package example;

import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.WorldCreator;
import org.bukkit.inventory.ItemStack;

import raltetia.DeathLocator.mlib.main.MLib;
import raltetia.DeathLocator.mlib.nbt.TagBuilder;
import raltetia.DeathLocator.mlib.nbt.TagReader;
import raltetia.DeathLocator.mlib.nbt.adapters.NBTAdapter;

/**
 * Runs mlib as a plug-in would, on the stand-in server in stubs/: the first lines do the host's
 * part (its version, a loaded world, the plug-in), the rest is what a plug-in calls.
 */
public class Example {

    public static void main(String[] args) {
        // Set first, as a host would. CompatibilityAPI reads the part before the first "-", here
        // 1.12.2, as v1_12_2.
        Bukkit.setBukkitVersion("1.12.2-R0.1-SNAPSHOT");
        World world = Bukkit.createWorld(new WorldCreator("world"));

        // What a plug-in does in its onEnable
        MLib lib = new MLib(() -> Logger.getLogger("Example"));

        NBTAdapter nbt = lib.getAdapterInitializer().getNbtAdapter();
        ItemStack sword = new TagBuilder(nbt).tagInt("kills", 7).unbreakable(true)
                .applyOn(new ItemStack(Material.DIAMOND_SWORD));
        TagReader tags = new TagReader(nbt, sword);
        System.out.println("NBT through " + nbt.getClass().getSimpleName() + ": kills=" + tags.getInt("kills").getValue()
                + ", Unbreakable=" + tags.getBoolean("Unbreakable").getValue());

        // Bukkit's order is x 12.5, y 64, z -3, then yaw 90 and pitch 0 as floats.
        Location death = new Location(world, 12.5, 64, -3, 90f, 0f);
        System.out.println("Location as a node: " + lib.getDataMapper().toNode(death, Location.class));
    }
}
