package raltetia.DeathLocator.mlib.classes.messages;

import java.util.List;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

/**
 * The sounds a message plays, in order.
 */
@Getter
@RequiredArgsConstructor
public class SendableSound {

	/**
	 * Kept in the order the entries were written, as MultiMessage reads them.
	 */
	private final List<SoundTag> sounds;

	/**
	 * One sound: its name, volume, pitch, and the delay before it plays.
	 */
	@Getter
	@RequiredArgsConstructor
	public static class SoundTag {

		private final String name;

		/**
		 * Read as a double from the configuration and narrowed to float.
		 */
		private final float volume;

		private final float pitch;

		private final long delay;

	}

}
