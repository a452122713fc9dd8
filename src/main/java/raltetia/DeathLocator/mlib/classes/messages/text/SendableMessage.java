package raltetia.DeathLocator.mlib.classes.messages.text;

import java.util.List;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

/**
 * The text of a message: its raw lines as written in the configuration.
 */
@RequiredArgsConstructor
public class SendableMessage {

	@Getter
	private final List<String> rawMessages;

	/**
	 * Kept apart from rawMessages, since a one-line list and a single string both give one line.
	 */
	private final boolean wasList;

	@Getter
	private final boolean centered;

	/**
	 * Whether the text was written as a list, rather than a single string.
	 */
	public boolean wasList() {
		return wasList;
	}

}
