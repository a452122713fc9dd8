/*
 * Starts MLib under several reported Bukkit versions and checks which adapters its
 * AdapterInitializer picks for each one. It also checks that the converter registry holds a
 * converter for every listed type, that a Duration maps to milliseconds, and that an unknown
 * version stops construction.
 */
package raltetia.DeathLocator.mlib.main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.time.Duration;
import java.time.Instant;
import java.util.List;
import java.util.logging.Logger;

import com.mojang.authlib.GameProfile;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.World;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.util.Vector;
import org.junit.jupiter.api.Test;

import raltetia.DeathLocator.mlib.adapter.AdapterInitializer;
import raltetia.DeathLocator.mlib.apis.packet.PacketAPI_v1_12_2;
import raltetia.DeathLocator.mlib.apis.packet.PacketAPI_v1_14_4;
import raltetia.DeathLocator.mlib.apis.packet.PacketAPI_v1_16_3;
import raltetia.DeathLocator.mlib.apis.packet.PacketAPI_v26_1_2;
import raltetia.DeathLocator.mlib.classes.messages.MultiMessage;
import raltetia.DeathLocator.mlib.item.adapters.ItemCodecAdapter_v1_12_2;
import raltetia.DeathLocator.mlib.item.adapters.ItemCodecAdapter_v1_14_4;
import raltetia.DeathLocator.mlib.item.adapters.ItemCodecAdapter_v1_16_3;
import raltetia.DeathLocator.mlib.messages.adapters.CommunicationAdapter_v1_11_2;
import raltetia.DeathLocator.mlib.nbt.TagBuilder;
import raltetia.DeathLocator.mlib.nbt.adapters.NBTAdapter_v1_12_2;
import raltetia.DeathLocator.mlib.nbt.adapters.NBTAdapter_v1_14_4;
import raltetia.DeathLocator.mlib.nbt.adapters.NBTAdapter_v1_16_3;

class MLibTest {

    /**
     * The version must be set before construction, because MLib picks its adapters when it is
     * built.
     */
    static MLib start(String version) {
        Bukkit.setBukkitVersion(version);
        return new MLib(() -> Logger.getLogger("MLibTest"));
    }

    @Test
    void startsWithTheServerVersionsAdaptersAndEveryConverter() {
        MLib lib = start("1.12.2-R0.1-SNAPSHOT");
        AdapterInitializer adapters = lib.getAdapterInitializer();
        assertInstanceOf(NBTAdapter_v1_12_2.class, adapters.getNbtAdapter());
        assertInstanceOf(PacketAPI_v1_12_2.class, adapters.getPacketAPI());
        assertInstanceOf(ItemCodecAdapter_v1_12_2.class, adapters.getItemCodecAdapter());
        // The communication adapter for 1.12.2 is the 1.11.2 one, so one adapter can serve later
        // versions.
        assertInstanceOf(CommunicationAdapter_v1_11_2.class, adapters.getCommunicationAdapter());
        // The type name is the failure message, so a missing converter names its type.
        for (Class<?> type : List.of(Instant.class, Duration.class, BigDecimal.class, Location.class, Vector.class,
                World.class, OfflinePlayer.class, PotionEffect.class, ItemStack.class, GameProfile.class,
                MultiMessage.class))
            assertNotNull(lib.getConverterRegistry().find(type), type.getName());
        // A Duration becomes a node holding milliseconds: 2 s maps to 2000.
        assertEquals(2000, lib.getDataMapper().toNode(Duration.ofSeconds(2), Duration.class).asLong());
    }

    @Test
    void patchReleasesShareAdaptersAndUnknownVersionsAreRefused() {
        // 1.14.2 gets the 1.14.4 adapters and 1.16.2 gets the 1.16.3 ones.
        AdapterInitializer v1_14_2 = start("1.14.2-R0.1-SNAPSHOT").getAdapterInitializer();
        assertInstanceOf(NBTAdapter_v1_14_4.class, v1_14_2.getNbtAdapter());
        assertInstanceOf(PacketAPI_v1_14_4.class, v1_14_2.getPacketAPI());
        assertInstanceOf(ItemCodecAdapter_v1_14_4.class, v1_14_2.getItemCodecAdapter());
        AdapterInitializer v1_16_2 = start("1.16.2-R0.1-SNAPSHOT").getAdapterInitializer();
        assertInstanceOf(NBTAdapter_v1_16_3.class, v1_16_2.getNbtAdapter());
        assertInstanceOf(PacketAPI_v1_16_3.class, v1_16_2.getPacketAPI());
        assertInstanceOf(ItemCodecAdapter_v1_16_3.class, v1_16_2.getItemCodecAdapter());
        // A version without the "-R0.1-SNAPSHOT" suffix still resolves, here to the 26.1.2 packet
        // API.
        assertInstanceOf(PacketAPI_v26_1_2.class, start("26.1.2").getAdapterInitializer().getPacketAPI());

        // Known gap: the NMS code of the adapters after 1.12.2 is not in this source
        UnsupportedOperationException gap = assertThrows(UnsupportedOperationException.class,
                () -> new TagBuilder(v1_14_2.getNbtAdapter()).applyOn(new ItemStack(Material.STONE)));
        // Applying tags through the 1.14.4 NBT adapter throws an UnsupportedOperationException
        // whose message names that adapter class.
        assertTrue(gap.getMessage().contains("NBTAdapter_v1_14_4"));

        // A version with no matching adapters makes the constructor throw
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> start("1.7.10-R0.1-SNAPSHOT"));
        // Puts back the default version so later tests don't inherit 1.7.10; this line runs only
        // when every assertion above has passed.
        Bukkit.setBukkitVersion("1.12.2-R0.1-SNAPSHOT");
    }
}
