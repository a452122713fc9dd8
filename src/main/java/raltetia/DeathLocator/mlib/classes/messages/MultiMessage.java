package raltetia.DeathLocator.mlib.classes.messages;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import lombok.Getter;

import raltetia.DeathLocator.mlib.classes.MamlConfiguration;
import raltetia.DeathLocator.mlib.classes.messages.text.SendableMessage;

import org.bukkit.configuration.ConfigurationSection;

/**
 * A message read from a configuration: its text, and the sounds and commands that go with it.
 * A plain string or list is the text alone. A section holds "text", "centered", and "sounds" and
 * "commands" as sections keyed "0", "1", ... in order.
 */
@Getter
public class MultiMessage {

	/** The text, or null when there is none. */
	private final SendableMessage message;

	/** The sounds, or null when there are none. */
	private final SendableSound sound;

	/** The commands, or null when there are none. */
	private final SendableCommand command;

	/**
	 * Reads the message at key under parentPath ("" is the root).
	 */
	public MultiMessage(MamlConfiguration config, String parentPath, String key) {
		// With parentPath "" the key itself is the path, so "msg" is looked up rather than ".msg".
		String path = parentPath.isEmpty() ? key : parentPath + "." + key;
		ConfigurationSection section = config.getConfigurationSection(path);
		// A plain string or list has no section, so it can carry neither centering nor sounds nor
		// commands.
		if (section == null) {
			this.message = readText(config, path, false);
			this.sound = null;
			this.command = null;
		} else {
			// A missing "centered" key reads as false.
			this.message = readText(section, "text", section.getBoolean("centered"));
			this.sound = readSounds(section.getConfigurationSection("sounds"));
			this.command = readCommands(section.getConfigurationSection("commands"));
		}
	}

	private static SendableMessage readText(ConfigurationSection section, String path, boolean centered) {
		if (section.isList(path)) {
			// A list is marked as such even with one line, so it can be written back as a list.
			return new SendableMessage(List.copyOf(section.getStringList(path)), true, centered);
		}
		if (section.contains(path)) {
			return new SendableMessage(List.of(section.getString(path)), false, centered);
		}
		// Centering without text is kept, so that it is not lost when the message is written back.
		return centered ? new SendableMessage(List.of(), false, true) : null;
	}

	private static SendableSound readSounds(ConfigurationSection sounds) {
		// An absent "sounds" section gives null, not an empty list.
		if (sounds == null) return null;
		// Missing keys read as Bukkit's defaults: type null, and volume, pitch and delay 0.
		return new SendableSound(indexed(sounds, entry -> new SendableSound.SoundTag(entry.getString("type"),
				(float) entry.getDouble("volume"), (float) entry.getDouble("pitch"), entry.getLong("delay"))));
	}

	private static SendableCommand readCommands(ConfigurationSection commands) {
		// An absent "commands" section gives null, not an empty list.
		if (commands == null) return null;
		return new SendableCommand(indexed(commands, entry -> new SendableCommand.CommandTag(
				entry.getString("command"), entry.getString("executor"), entry.getLong("delay"))));
	}

	/**
	 * Reads each entry section ("0", "1", ...) in file order; entries that are not sections are
	 * skipped.
	 */
	private static <T> List<T> indexed(ConfigurationSection section, Function<ConfigurationSection, T> read) {
		List<T> tags = new ArrayList<>();
		// Entries run in the order written, not by the number in their key. A "1" written above
		// "0" comes first.
		for (String index : section.getKeys(false)) {
			ConfigurationSection entry = section.getConfigurationSection(index);
			if (entry != null) tags.add(read.apply(entry));
		}
		// The caller gets an unmodifiable list.
		return List.copyOf(tags);
	}

}
