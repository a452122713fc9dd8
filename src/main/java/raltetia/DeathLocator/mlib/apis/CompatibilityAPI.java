package raltetia.DeathLocator.mlib.apis;

import org.bukkit.Bukkit;

/**
 * Tells which Minecraft version the server runs, as one of the versions the adapters know.
 */
public class CompatibilityAPI {

	/**
	 * Every version AdapterInitializer has a case for; a name is the release with its dots
	 * replaced by underscores.
	 */
	public enum Versions {
		/**
		 * A release missing from this list, such as 1.20.3, makes getServerVersion return null
		 * rather than the nearest constant.
		 */
		v1_8, v1_8_3, v1_8_8, v1_9_2, v1_9_4, v1_10_2, v1_11_2, v1_12_2, v1_13, v1_13_2, v1_14,
		v1_14_1, v1_14_2, v1_14_3, v1_14_4, v1_15, v1_15_1, v1_15_2, v1_16_1, v1_16_2, v1_16_3,
		v1_16_4, v1_16_5, v1_17, v1_17_1, v1_18, v1_18_1, v1_18_2, v1_19, v1_19_1, v1_19_2,
		v1_19_3, v1_19_4, v1_20, v1_20_1, v1_20_2, v1_20_4, v1_20_6, v1_21, v1_21_1, v1_21_3,
		v1_21_4, v1_21_5, v1_21_6, v1_21_7, v1_21_8, v1_21_9, v1_21_10, v1_21_11, v26_1_2, v26_2
	}

	/**
	 * Reads the release from Bukkit's version string ("1.12.2-R0.1-SNAPSHOT", "26.1.2").
	 *
	 * @return its constant, or null when no constant names that release
	 */
	public Versions getServerVersion() {
		// "1.12.2-R0.1-SNAPSHOT" gives "1.12.2" and then v1_12_2. A string with no "-" is used
		// whole, so "26.1.2" gives v26_1_2.
		String release = Bukkit.getBukkitVersion().split("-")[0];
		try {
			return Versions.valueOf("v" + release.replace('.', '_'));
		} catch (IllegalArgumentException unknown) {
			// Callers must handle null; an unknown release is not an error here.
			return null;
		}
	}

}
