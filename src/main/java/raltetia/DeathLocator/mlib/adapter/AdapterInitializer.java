/*
 * Picks one set of four version-specific adapters (communication, packet, NBT and item codec) to
 * match the server version reported by a CompatibilityAPI. The constructor first fills a map from
 * every Versions constant to a bound method reference. It then looks up the reported version and
 * runs that entry, which assigns all four fields on this instance. Several neighbouring versions
 * share one initializer, and from v1_11_2 upward every initializer reuses
 * CommunicationAdapter_v1_11_2 while the other three adapters follow the version. Callers read the
 * chosen adapters through the Lombok-generated getters once the constructor has returned.
 */
package raltetia.DeathLocator.mlib.adapter;

import java.util.HashMap;
import java.util.Map;

import lombok.Getter;
import lombok.NonNull;

import raltetia.DeathLocator.mlib.apis.CompatibilityAPI;
import raltetia.DeathLocator.mlib.apis.CompatibilityAPI.Versions;
import raltetia.DeathLocator.mlib.apis.PacketAPI;
import raltetia.DeathLocator.mlib.apis.packet.PacketAPI_v1_10_2;
import raltetia.DeathLocator.mlib.apis.packet.PacketAPI_v1_11_2;
import raltetia.DeathLocator.mlib.apis.packet.PacketAPI_v1_12_2;
import raltetia.DeathLocator.mlib.apis.packet.PacketAPI_v1_13;
import raltetia.DeathLocator.mlib.apis.packet.PacketAPI_v1_13_2;
import raltetia.DeathLocator.mlib.apis.packet.PacketAPI_v1_14_4;
import raltetia.DeathLocator.mlib.apis.packet.PacketAPI_v1_15;
import raltetia.DeathLocator.mlib.apis.packet.PacketAPI_v1_16_1;
import raltetia.DeathLocator.mlib.apis.packet.PacketAPI_v1_16_3;
import raltetia.DeathLocator.mlib.apis.packet.PacketAPI_v1_16_4;
import raltetia.DeathLocator.mlib.apis.packet.PacketAPI_v1_17;
import raltetia.DeathLocator.mlib.apis.packet.PacketAPI_v1_18;
import raltetia.DeathLocator.mlib.apis.packet.PacketAPI_v1_18_2;
import raltetia.DeathLocator.mlib.apis.packet.PacketAPI_v1_19;
import raltetia.DeathLocator.mlib.apis.packet.PacketAPI_v1_19_1;
import raltetia.DeathLocator.mlib.apis.packet.PacketAPI_v1_19_2;
import raltetia.DeathLocator.mlib.apis.packet.PacketAPI_v1_19_3;
import raltetia.DeathLocator.mlib.apis.packet.PacketAPI_v1_19_4;
import raltetia.DeathLocator.mlib.apis.packet.PacketAPI_v1_20_1;
import raltetia.DeathLocator.mlib.apis.packet.PacketAPI_v1_20_2;
import raltetia.DeathLocator.mlib.apis.packet.PacketAPI_v1_20_4;
import raltetia.DeathLocator.mlib.apis.packet.PacketAPI_v1_20_6;
import raltetia.DeathLocator.mlib.apis.packet.PacketAPI_v1_21_1;
import raltetia.DeathLocator.mlib.apis.packet.PacketAPI_v1_21_10;
import raltetia.DeathLocator.mlib.apis.packet.PacketAPI_v1_21_11;
import raltetia.DeathLocator.mlib.apis.packet.PacketAPI_v1_21_3;
import raltetia.DeathLocator.mlib.apis.packet.PacketAPI_v1_21_4;
import raltetia.DeathLocator.mlib.apis.packet.PacketAPI_v1_21_5;
import raltetia.DeathLocator.mlib.apis.packet.PacketAPI_v1_21_6;
import raltetia.DeathLocator.mlib.apis.packet.PacketAPI_v1_21_8;
import raltetia.DeathLocator.mlib.apis.packet.PacketAPI_v1_8;
import raltetia.DeathLocator.mlib.apis.packet.PacketAPI_v1_8_3;
import raltetia.DeathLocator.mlib.apis.packet.PacketAPI_v1_8_8;
import raltetia.DeathLocator.mlib.apis.packet.PacketAPI_v1_9_2;
import raltetia.DeathLocator.mlib.apis.packet.PacketAPI_v1_9_4;
import raltetia.DeathLocator.mlib.apis.packet.PacketAPI_v26_1_2;
import raltetia.DeathLocator.mlib.apis.packet.PacketAPI_v26_2;
import raltetia.DeathLocator.mlib.item.adapters.ItemCodecAdapter;
import raltetia.DeathLocator.mlib.item.adapters.ItemCodecAdapter_v1_10_2;
import raltetia.DeathLocator.mlib.item.adapters.ItemCodecAdapter_v1_11_2;
import raltetia.DeathLocator.mlib.item.adapters.ItemCodecAdapter_v1_12_2;
import raltetia.DeathLocator.mlib.item.adapters.ItemCodecAdapter_v1_13;
import raltetia.DeathLocator.mlib.item.adapters.ItemCodecAdapter_v1_13_2;
import raltetia.DeathLocator.mlib.item.adapters.ItemCodecAdapter_v1_14_4;
import raltetia.DeathLocator.mlib.item.adapters.ItemCodecAdapter_v1_15;
import raltetia.DeathLocator.mlib.item.adapters.ItemCodecAdapter_v1_16_1;
import raltetia.DeathLocator.mlib.item.adapters.ItemCodecAdapter_v1_16_3;
import raltetia.DeathLocator.mlib.item.adapters.ItemCodecAdapter_v1_16_4;
import raltetia.DeathLocator.mlib.item.adapters.ItemCodecAdapter_v1_17;
import raltetia.DeathLocator.mlib.item.adapters.ItemCodecAdapter_v1_18;
import raltetia.DeathLocator.mlib.item.adapters.ItemCodecAdapter_v1_18_2;
import raltetia.DeathLocator.mlib.item.adapters.ItemCodecAdapter_v1_19;
import raltetia.DeathLocator.mlib.item.adapters.ItemCodecAdapter_v1_19_1;
import raltetia.DeathLocator.mlib.item.adapters.ItemCodecAdapter_v1_19_2;
import raltetia.DeathLocator.mlib.item.adapters.ItemCodecAdapter_v1_19_3;
import raltetia.DeathLocator.mlib.item.adapters.ItemCodecAdapter_v1_19_4;
import raltetia.DeathLocator.mlib.item.adapters.ItemCodecAdapter_v1_20_1;
import raltetia.DeathLocator.mlib.item.adapters.ItemCodecAdapter_v1_20_2;
import raltetia.DeathLocator.mlib.item.adapters.ItemCodecAdapter_v1_20_4;
import raltetia.DeathLocator.mlib.item.adapters.ItemCodecAdapter_v1_20_6;
import raltetia.DeathLocator.mlib.item.adapters.ItemCodecAdapter_v1_21_1;
import raltetia.DeathLocator.mlib.item.adapters.ItemCodecAdapter_v1_21_10;
import raltetia.DeathLocator.mlib.item.adapters.ItemCodecAdapter_v1_21_11;
import raltetia.DeathLocator.mlib.item.adapters.ItemCodecAdapter_v1_21_3;
import raltetia.DeathLocator.mlib.item.adapters.ItemCodecAdapter_v1_21_4;
import raltetia.DeathLocator.mlib.item.adapters.ItemCodecAdapter_v1_21_5;
import raltetia.DeathLocator.mlib.item.adapters.ItemCodecAdapter_v1_21_6;
import raltetia.DeathLocator.mlib.item.adapters.ItemCodecAdapter_v1_21_8;
import raltetia.DeathLocator.mlib.item.adapters.ItemCodecAdapter_v1_8;
import raltetia.DeathLocator.mlib.item.adapters.ItemCodecAdapter_v1_8_3;
import raltetia.DeathLocator.mlib.item.adapters.ItemCodecAdapter_v1_8_8;
import raltetia.DeathLocator.mlib.item.adapters.ItemCodecAdapter_v1_9_2;
import raltetia.DeathLocator.mlib.item.adapters.ItemCodecAdapter_v1_9_4;
import raltetia.DeathLocator.mlib.item.adapters.ItemCodecAdapter_v26_1_2;
import raltetia.DeathLocator.mlib.item.adapters.ItemCodecAdapter_v26_2;
import raltetia.DeathLocator.mlib.messages.CommunicationAdapter;
import raltetia.DeathLocator.mlib.messages.adapters.CommunicationAdapter_v1_10_2;
import raltetia.DeathLocator.mlib.messages.adapters.CommunicationAdapter_v1_11_2;
import raltetia.DeathLocator.mlib.messages.adapters.CommunicationAdapter_v1_8;
import raltetia.DeathLocator.mlib.messages.adapters.CommunicationAdapter_v1_8_3;
import raltetia.DeathLocator.mlib.messages.adapters.CommunicationAdapter_v1_8_8;
import raltetia.DeathLocator.mlib.messages.adapters.CommunicationAdapter_v1_9_2;
import raltetia.DeathLocator.mlib.messages.adapters.CommunicationAdapter_v1_9_4;
import raltetia.DeathLocator.mlib.nbt.adapters.NBTAdapter;
import raltetia.DeathLocator.mlib.nbt.adapters.NBTAdapter_v1_10_2;
import raltetia.DeathLocator.mlib.nbt.adapters.NBTAdapter_v1_11_2;
import raltetia.DeathLocator.mlib.nbt.adapters.NBTAdapter_v1_12_2;
import raltetia.DeathLocator.mlib.nbt.adapters.NBTAdapter_v1_13;
import raltetia.DeathLocator.mlib.nbt.adapters.NBTAdapter_v1_13_2;
import raltetia.DeathLocator.mlib.nbt.adapters.NBTAdapter_v1_14_4;
import raltetia.DeathLocator.mlib.nbt.adapters.NBTAdapter_v1_15;
import raltetia.DeathLocator.mlib.nbt.adapters.NBTAdapter_v1_16_1;
import raltetia.DeathLocator.mlib.nbt.adapters.NBTAdapter_v1_16_3;
import raltetia.DeathLocator.mlib.nbt.adapters.NBTAdapter_v1_16_4;
import raltetia.DeathLocator.mlib.nbt.adapters.NBTAdapter_v1_17;
import raltetia.DeathLocator.mlib.nbt.adapters.NBTAdapter_v1_18;
import raltetia.DeathLocator.mlib.nbt.adapters.NBTAdapter_v1_18_2;
import raltetia.DeathLocator.mlib.nbt.adapters.NBTAdapter_v1_19;
import raltetia.DeathLocator.mlib.nbt.adapters.NBTAdapter_v1_19_1;
import raltetia.DeathLocator.mlib.nbt.adapters.NBTAdapter_v1_19_2;
import raltetia.DeathLocator.mlib.nbt.adapters.NBTAdapter_v1_19_3;
import raltetia.DeathLocator.mlib.nbt.adapters.NBTAdapter_v1_19_4;
import raltetia.DeathLocator.mlib.nbt.adapters.NBTAdapter_v1_20_1;
import raltetia.DeathLocator.mlib.nbt.adapters.NBTAdapter_v1_20_2;
import raltetia.DeathLocator.mlib.nbt.adapters.NBTAdapter_v1_20_4;
import raltetia.DeathLocator.mlib.nbt.adapters.NBTAdapter_v1_20_6;
import raltetia.DeathLocator.mlib.nbt.adapters.NBTAdapter_v1_21_1;
import raltetia.DeathLocator.mlib.nbt.adapters.NBTAdapter_v1_21_10;
import raltetia.DeathLocator.mlib.nbt.adapters.NBTAdapter_v1_21_11;
import raltetia.DeathLocator.mlib.nbt.adapters.NBTAdapter_v1_21_3;
import raltetia.DeathLocator.mlib.nbt.adapters.NBTAdapter_v1_21_4;
import raltetia.DeathLocator.mlib.nbt.adapters.NBTAdapter_v1_21_5;
import raltetia.DeathLocator.mlib.nbt.adapters.NBTAdapter_v1_21_6;
import raltetia.DeathLocator.mlib.nbt.adapters.NBTAdapter_v1_21_8;
import raltetia.DeathLocator.mlib.nbt.adapters.NBTAdapter_v1_8;
import raltetia.DeathLocator.mlib.nbt.adapters.NBTAdapter_v1_8_3;
import raltetia.DeathLocator.mlib.nbt.adapters.NBTAdapter_v1_8_8;
import raltetia.DeathLocator.mlib.nbt.adapters.NBTAdapter_v1_9_2;
import raltetia.DeathLocator.mlib.nbt.adapters.NBTAdapter_v1_9_4;
import raltetia.DeathLocator.mlib.nbt.adapters.NBTAdapter_v26_1_2;
import raltetia.DeathLocator.mlib.nbt.adapters.NBTAdapter_v26_2;

/**
 * Class responsible for initializing the adapters based on the given server
 * version
 *
 */
public class AdapterInitializer {

	/**
	 * Lombok generates getCommunicationAdapter() for this field. It is null only until the chosen
	 * initializer runs, and every initializer assigns it, so any instance whose constructor
	 * returned holds a non-null value.
	 */
	@Getter
	private CommunicationAdapter communicationAdapter;

	/**
	 * Packet layer for the detected version, exposed through getPacketAPI(). It is set once, by
	 * whichever initializer method the constructor runs.
	 */
	@Getter
	private PacketAPI packetAPI;

	/**
	 * NBT adapter for the detected version, exposed through the Lombok getter getNbtAdapter(),
	 * which keeps the field's casing after the first letter.
	 */
	@Getter
	private NBTAdapter nbtAdapter;

	/**
	 * Item codec adapter, exposed through getItemCodecAdapter(). Like the other three fields it is
	 * assigned in every initializer method, so all four always come from the same branch.
	 */
	@Getter
	private ItemCodecAdapter itemCodecAdapter;

	/**
	 * Maps each Versions constant to the method that fills the four adapter fields. The map is
	 * built per instance and filled before the lookup, and only the entry for the server version
	 * is ever run. Each Runnable is a method reference bound to this, so running it writes this
	 * object's fields.
	 */
	private Map<Versions, Runnable> initializers = new HashMap<>();

	public AdapterInitializer(@NonNull CompatibilityAPI compatibilityAPI) {
		// The map must be filled before the lookup below. If this call came later, the get would
		// find nothing and every version would be rejected.
		initializeInitializers();

		Versions serverVersion = compatibilityAPI.getServerVersion();
		// For example, a server reporting v1_16_5 finds initializeV1_16_4 here. A null version
		// also yields null, because the HashMap holds no null key, and it then falls into the
		// check below.
		Runnable initializer = initializers.get(serverVersion);

		// initializeInitializers has already put every non-null Versions constant with a non-null
		// Runnable, or thrown. So this branch is reached only when getServerVersion returns null.
		if (initializer == null) throw new IllegalArgumentException("Server version not supported");

		// Runs the chosen method, which constructs and assigns the four adapters. Any exception
		// from an adapter constructor propagates out of this constructor.
		initializer.run();
	}

	/**
	 * Walks every Versions constant, not just the server's. Adding a constant to Versions without
	 * a matching case below therefore makes every construction throw, whatever version the server
	 * runs.
	 */
	private void initializeInitializers() {
		for (Versions version : Versions.values()) {
			Runnable result = null;

			// The switch has no default, so an unlisted constant leaves result null and reaches
			// the throw after the switch. Grouped cases share one initializer: v1_14 through
			// v1_14_3 fall through to the v1_14_4 branch and get its adapters.
			switch (version) {
				case v1_8:
					result = this::initializeV1_8;
					break;
				case v1_8_3:
					result = this::initializeV1_8_3;
					break;
				case v1_8_8:
					result = this::initializeV1_8_8;
					break;
				case v1_9_2:
					result = this::initializeV1_9_2;
					break;
				case v1_9_4:
					result = this::initializeV1_9_4;
					break;
				case v1_10_2:
					result = this::initializeV1_10_2;
					break;
				case v1_11_2:
					result = this::initializeV1_11_2;
					break;
				case v1_12_2:
					result = this::initializeV1_12_2;
					break;
				case v1_13:
					result = this::initializeV1_13;
					break;
				case v1_13_2:
					result = this::initializeV1_13_2;
					break;
				case v1_14:
				case v1_14_1:
				case v1_14_2:
				case v1_14_3:
				case v1_14_4:
					result = this::initializeV1_14_4;
					break;
				case v1_15:
				case v1_15_1:
				case v1_15_2:
					result = this::initializeV1_15;
					break;
				case v1_16_1:
					result = this::initializeV1_16_1;
					break;
				// v1_16_2 has no initializer of its own and receives the v1_16_3 adapters, while
				// v1_16_1 above keeps its own set.
				case v1_16_2:
				case v1_16_3:
					result = this::initializeV1_16_3;
					break;
				case v1_16_4:
				case v1_16_5:
					result = this::initializeV1_16_4;
					break;
				case v1_17:
				case v1_17_1:
					result = this::initializeV1_17;
					break;
				// v1_18 and v1_18_1 share initializeV1_18, while v1_18_2 below gets its own set.
				case v1_18:
				case v1_18_1:
					result = this::initializeV1_18;
					break;
				case v1_18_2:
					result = this::initializeV1_18_2;
					break;
				case v1_19:
					result = this::initializeV1_19;
					break;
				case v1_19_1:
					result = this::initializeV1_19_1;
					break;
				case v1_19_2:
					result = this::initializeV1_19_2;
					break;
				case v1_19_3:
					result = this::initializeV1_19_3;
					break;
				case v1_19_4:
					result = this::initializeV1_19_4;
					break;
				// The base release v1_20 borrows the adapters of its first patch, v1_20_1; v1_21
				// below does the same with v1_21_1.
				case v1_20:
				case v1_20_1:
					result = this::initializeV1_20_1;
					break;
				case v1_20_2:
					result = this::initializeV1_20_2;
					break;
				case v1_20_4:
					result = this::initializeV1_20_4;
					break;
				case v1_20_6:
					result = this::initializeV1_20_6;
					break;
				case v1_21:
				case v1_21_1:
					result = this::initializeV1_21_1;
					break;
				case v1_21_3:
					result = this::initializeV1_21_3;
					break;
				case v1_21_4:
					result = this::initializeV1_21_4;
					break;
				case v1_21_5:
					result = this::initializeV1_21_5;
					break;
				case v1_21_6:
					result = this::initializeV1_21_6;
					break;
				case v1_21_7:
				case v1_21_8:
					result = this::initializeV1_21_8;
					break;
				// v1_21_9 borrows the v1_21_10 set, just as v1_21_7 above borrows the v1_21_8 set.
				case v1_21_9:
				case v1_21_10:
					result = this::initializeV1_21_10;
					break;
				case v1_21_11:
					result = this::initializeV1_21_11;
					break;
				case v26_1_2:
					result = this::initializeV26_1_2;
					break;
				case v26_2:
					result = this::initializeV26_2;
					break;
			}

			// Rejects a Versions constant the switch does not list. The message matches the
			// constructor's, so both failures look the same to callers.
			if (result == null) throw new IllegalArgumentException("Server version not supported");
			// put would replace an entry with a duplicate key, but values() lists each constant
			// once, so every version ends up with exactly one entry.
			initializers.put(version, result);
		}
	}

	/**
	 * Each initializer creates four new adapter objects and assigns all four fields. Leaving one
	 * assignment out would make that getter return null for the versions mapped here.
	 */
	private void initializeV1_8() {
		communicationAdapter = new CommunicationAdapter_v1_8();
		packetAPI = new PacketAPI_v1_8();
		nbtAdapter = new NBTAdapter_v1_8();
		itemCodecAdapter = new ItemCodecAdapter_v1_8();
	}

	private void initializeV1_8_3() {
		communicationAdapter = new CommunicationAdapter_v1_8_3();
		packetAPI = new PacketAPI_v1_8_3();
		nbtAdapter = new NBTAdapter_v1_8_3();
		itemCodecAdapter = new ItemCodecAdapter_v1_8_3();
	}

	private void initializeV1_8_8() {
		communicationAdapter = new CommunicationAdapter_v1_8_8();
		packetAPI = new PacketAPI_v1_8_8();
		nbtAdapter = new NBTAdapter_v1_8_8();
		itemCodecAdapter = new ItemCodecAdapter_v1_8_8();
	}

	private void initializeV1_9_2() {
		communicationAdapter = new CommunicationAdapter_v1_9_2();
		packetAPI = new PacketAPI_v1_9_2();
		nbtAdapter = new NBTAdapter_v1_9_2();
		itemCodecAdapter = new ItemCodecAdapter_v1_9_2();
	}

	private void initializeV1_9_4() {
		communicationAdapter = new CommunicationAdapter_v1_9_4();
		packetAPI = new PacketAPI_v1_9_4();
		nbtAdapter = new NBTAdapter_v1_9_4();
		itemCodecAdapter = new ItemCodecAdapter_v1_9_4();
	}

	private void initializeV1_10_2() {
		communicationAdapter = new CommunicationAdapter_v1_10_2();
		packetAPI = new PacketAPI_v1_10_2();
		nbtAdapter = new NBTAdapter_v1_10_2();
		itemCodecAdapter = new ItemCodecAdapter_v1_10_2();
	}

	/**
	 * From this version on, the communication adapter stays CommunicationAdapter_v1_11_2, while
	 * the packet, NBT and item codec adapters follow the version.
	 */
	private void initializeV1_11_2() {
		communicationAdapter = new CommunicationAdapter_v1_11_2();
		packetAPI = new PacketAPI_v1_11_2();
		nbtAdapter = new NBTAdapter_v1_11_2();
		itemCodecAdapter = new ItemCodecAdapter_v1_11_2();
	}

	/**
	 * Pairs the v1_11_2 communication adapter with the v1_12_2 packet, NBT and item codec
	 * adapters. Mixing works because each field is typed by its common type rather than by a
	 * versioned class.
	 */
	private void initializeV1_12_2() {
		communicationAdapter = new CommunicationAdapter_v1_11_2();
		packetAPI = new PacketAPI_v1_12_2();
		nbtAdapter = new NBTAdapter_v1_12_2();
		itemCodecAdapter = new ItemCodecAdapter_v1_12_2();
	}

	private void initializeV1_13() {
		communicationAdapter = new CommunicationAdapter_v1_11_2();
		packetAPI = new PacketAPI_v1_13();
		nbtAdapter = new NBTAdapter_v1_13();
		itemCodecAdapter = new ItemCodecAdapter_v1_13();
	}

	private void initializeV1_13_2() {
		communicationAdapter = new CommunicationAdapter_v1_11_2();
		packetAPI = new PacketAPI_v1_13_2();
		nbtAdapter = new NBTAdapter_v1_13_2();
		itemCodecAdapter = new ItemCodecAdapter_v1_13_2();
	}

	/**
	 * Serves v1_14 through v1_14_4 through the grouped cases in the switch, so these adapters must
	 * work for all five versions.
	 */
	private void initializeV1_14_4() {
		communicationAdapter = new CommunicationAdapter_v1_11_2();
		packetAPI = new PacketAPI_v1_14_4();
		nbtAdapter = new NBTAdapter_v1_14_4();
		itemCodecAdapter = new ItemCodecAdapter_v1_14_4();
	}

	/**
	 * Serves v1_15, v1_15_1 and v1_15_2.
	 */
	private void initializeV1_15() {
		communicationAdapter = new CommunicationAdapter_v1_11_2();
		packetAPI = new PacketAPI_v1_15();
		nbtAdapter = new NBTAdapter_v1_15();
		itemCodecAdapter = new ItemCodecAdapter_v1_15();
	}

	private void initializeV1_16_1() {
		communicationAdapter = new CommunicationAdapter_v1_11_2();
		packetAPI = new PacketAPI_v1_16_1();
		nbtAdapter = new NBTAdapter_v1_16_1();
		itemCodecAdapter = new ItemCodecAdapter_v1_16_1();
	}

	private void initializeV1_16_3() {
		communicationAdapter = new CommunicationAdapter_v1_11_2();
		packetAPI = new PacketAPI_v1_16_3();
		nbtAdapter = new NBTAdapter_v1_16_3();
		itemCodecAdapter = new ItemCodecAdapter_v1_16_3();
	}

	/**
	 * Serves v1_16_4 and v1_16_5.
	 */
	private void initializeV1_16_4() {
		communicationAdapter = new CommunicationAdapter_v1_11_2();
		packetAPI = new PacketAPI_v1_16_4();
		nbtAdapter = new NBTAdapter_v1_16_4();
		itemCodecAdapter = new ItemCodecAdapter_v1_16_4();
	}

	/**
	 * Serves v1_17 and v1_17_1.
	 */
	private void initializeV1_17() {
		communicationAdapter = new CommunicationAdapter_v1_11_2();
		packetAPI = new PacketAPI_v1_17();
		nbtAdapter = new NBTAdapter_v1_17();
		itemCodecAdapter = new ItemCodecAdapter_v1_17();
	}

	private void initializeV1_18() {
		communicationAdapter = new CommunicationAdapter_v1_11_2();
		packetAPI = new PacketAPI_v1_18();
		nbtAdapter = new NBTAdapter_v1_18();
		itemCodecAdapter = new ItemCodecAdapter_v1_18();
	}

	private void initializeV1_18_2() {
		communicationAdapter = new CommunicationAdapter_v1_11_2();
		packetAPI = new PacketAPI_v1_18_2();
		nbtAdapter = new NBTAdapter_v1_18_2();
		itemCodecAdapter = new ItemCodecAdapter_v1_18_2();
	}

	private void initializeV1_19() {
		communicationAdapter = new CommunicationAdapter_v1_11_2();
		packetAPI = new PacketAPI_v1_19();
		nbtAdapter = new NBTAdapter_v1_19();
		itemCodecAdapter = new ItemCodecAdapter_v1_19();
	}

	private void initializeV1_19_1() {
		communicationAdapter = new CommunicationAdapter_v1_11_2();
		packetAPI = new PacketAPI_v1_19_1();
		nbtAdapter = new NBTAdapter_v1_19_1();
		itemCodecAdapter = new ItemCodecAdapter_v1_19_1();
	}

	private void initializeV1_19_2() {
		communicationAdapter = new CommunicationAdapter_v1_11_2();
		packetAPI = new PacketAPI_v1_19_2();
		nbtAdapter = new NBTAdapter_v1_19_2();
		itemCodecAdapter = new ItemCodecAdapter_v1_19_2();
	}

	private void initializeV1_19_3() {
		communicationAdapter = new CommunicationAdapter_v1_11_2();
		packetAPI = new PacketAPI_v1_19_3();
		nbtAdapter = new NBTAdapter_v1_19_3();
		itemCodecAdapter = new ItemCodecAdapter_v1_19_3();
	}

	private void initializeV1_19_4() {
		communicationAdapter = new CommunicationAdapter_v1_11_2();
		packetAPI = new PacketAPI_v1_19_4();
		nbtAdapter = new NBTAdapter_v1_19_4();
		itemCodecAdapter = new ItemCodecAdapter_v1_19_4();
	}

	/**
	 * Serves v1_20 and v1_20_1.
	 */
	private void initializeV1_20_1() {
		communicationAdapter = new CommunicationAdapter_v1_11_2();
		packetAPI = new PacketAPI_v1_20_1();
		nbtAdapter = new NBTAdapter_v1_20_1();
		itemCodecAdapter = new ItemCodecAdapter_v1_20_1();
	}

	private void initializeV1_20_2() {
		communicationAdapter = new CommunicationAdapter_v1_11_2();
		packetAPI = new PacketAPI_v1_20_2();
		nbtAdapter = new NBTAdapter_v1_20_2();
		itemCodecAdapter = new ItemCodecAdapter_v1_20_2();
	}

	private void initializeV1_20_4() {
		communicationAdapter = new CommunicationAdapter_v1_11_2();
		packetAPI = new PacketAPI_v1_20_4();
		nbtAdapter = new NBTAdapter_v1_20_4();
		itemCodecAdapter = new ItemCodecAdapter_v1_20_4();
	}

	private void initializeV1_20_6() {
		communicationAdapter = new CommunicationAdapter_v1_11_2();
		packetAPI = new PacketAPI_v1_20_6();
		nbtAdapter = new NBTAdapter_v1_20_6();
		itemCodecAdapter = new ItemCodecAdapter_v1_20_6();
	}

	/**
	 * Serves v1_21 and v1_21_1.
	 */
	private void initializeV1_21_1() {
		communicationAdapter = new CommunicationAdapter_v1_11_2();
		packetAPI = new PacketAPI_v1_21_1();
		nbtAdapter = new NBTAdapter_v1_21_1();
		itemCodecAdapter = new ItemCodecAdapter_v1_21_1();
	}

	private void initializeV1_21_3() {
		communicationAdapter = new CommunicationAdapter_v1_11_2();
		packetAPI = new PacketAPI_v1_21_3();
		nbtAdapter = new NBTAdapter_v1_21_3();
		itemCodecAdapter = new ItemCodecAdapter_v1_21_3();
	}

	private void initializeV1_21_4() {
		communicationAdapter = new CommunicationAdapter_v1_11_2();
		packetAPI = new PacketAPI_v1_21_4();
		nbtAdapter = new NBTAdapter_v1_21_4();
		itemCodecAdapter = new ItemCodecAdapter_v1_21_4();
	}

	private void initializeV1_21_5() {
		communicationAdapter = new CommunicationAdapter_v1_11_2();
		packetAPI = new PacketAPI_v1_21_5();
		nbtAdapter = new NBTAdapter_v1_21_5();
		itemCodecAdapter = new ItemCodecAdapter_v1_21_5();
	}

	private void initializeV1_21_6() {
		communicationAdapter = new CommunicationAdapter_v1_11_2();
		packetAPI = new PacketAPI_v1_21_6();
		nbtAdapter = new NBTAdapter_v1_21_6();
		itemCodecAdapter = new ItemCodecAdapter_v1_21_6();
	}

	/**
	 * Serves v1_21_7 and v1_21_8.
	 */
	private void initializeV1_21_8() {
		communicationAdapter = new CommunicationAdapter_v1_11_2();
		packetAPI = new PacketAPI_v1_21_8();
		nbtAdapter = new NBTAdapter_v1_21_8();
		itemCodecAdapter = new ItemCodecAdapter_v1_21_8();
	}

	/**
	 * Serves v1_21_9 and v1_21_10.
	 */
	private void initializeV1_21_10() {
		communicationAdapter = new CommunicationAdapter_v1_11_2();
		packetAPI = new PacketAPI_v1_21_10();
		nbtAdapter = new NBTAdapter_v1_21_10();
		itemCodecAdapter = new ItemCodecAdapter_v1_21_10();
	}

	private void initializeV1_21_11() {
		communicationAdapter = new CommunicationAdapter_v1_11_2();
		packetAPI = new PacketAPI_v1_21_11();
		nbtAdapter = new NBTAdapter_v1_21_11();
		itemCodecAdapter = new ItemCodecAdapter_v1_21_11();
	}

	/**
	 * Mapped only from v26_1_2. It still pairs CommunicationAdapter_v1_11_2 with packet, NBT and
	 * item codec adapters of its own version.
	 */
	private void initializeV26_1_2() {
		communicationAdapter = new CommunicationAdapter_v1_11_2();
		packetAPI = new PacketAPI_v26_1_2();
		nbtAdapter = new NBTAdapter_v26_1_2();
		itemCodecAdapter = new ItemCodecAdapter_v26_1_2();
	}

	/**
	 * Last initializer, mapped only from v26_2. A new Versions constant needs a method like this
	 * one plus a case in the switch, or construction fails for every version.
	 */
	private void initializeV26_2() {
		communicationAdapter = new CommunicationAdapter_v1_11_2();

		packetAPI = new PacketAPI_v26_2();
		nbtAdapter = new NBTAdapter_v26_2();
		itemCodecAdapter = new ItemCodecAdapter_v26_2();
	}

}
