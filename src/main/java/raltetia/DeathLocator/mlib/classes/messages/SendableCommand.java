package raltetia.DeathLocator.mlib.classes.messages;

import java.util.List;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

/**
 * The commands a message runs, in order.
 */
@Getter
@RequiredArgsConstructor
public class SendableCommand {

	/**
	 * Kept in the order the entries were written, as MultiMessage reads them.
	 */
	private final List<CommandTag> commands;

	/**
	 * One command: the command line, who runs it, and the delay before it runs.
	 */
	@Getter
	@RequiredArgsConstructor
	public static class CommandTag {

		private final String command;

		private final String executor;

		private final long delay;

	}

}
