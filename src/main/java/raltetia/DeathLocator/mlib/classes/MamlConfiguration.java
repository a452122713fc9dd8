package raltetia.DeathLocator.mlib.classes;

import raltetia.DeathLocator.mlib.main.MLib;

import org.bukkit.configuration.file.YamlConfiguration;

/**
 * A YAML configuration that belongs to a library instance. Messages are read from it.
 */
public class MamlConfiguration extends YamlConfiguration {

	private final MLib lib;

	/**
	 * Starts empty; its content comes through YamlConfiguration's own load methods.
	 */
	public MamlConfiguration(MLib lib) {
		this.lib = lib;
	}

}
