/*
 * Checks that MultiMessage values read from YAML convert to nodes and back unchanged. read() loads
 * text into a MamlConfiguration and takes the message at "messages"/"death". roundTrip() reads a
 * node into a MultiMessage and asserts that writing it again gives the identical node. One plain
 * line becomes a bare string node; a message with sounds and commands becomes a map.
 */
package raltetia.DeathLocator.mlib.data.convert.messages;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.logging.Logger;

import org.junit.jupiter.api.Nested;
import org.junit.jupiter.api.Test;

import raltetia.DeathLocator.mlib.classes.MamlConfiguration;
import raltetia.DeathLocator.mlib.classes.messages.MultiMessage;
import raltetia.DeathLocator.mlib.classes.messages.SendableCommand.CommandTag;
import raltetia.DeathLocator.mlib.classes.messages.SendableSound.SoundTag;
import raltetia.DeathLocator.mlib.data.DataMapper;
import raltetia.DeathLocator.mlib.data.ir.Node;
import raltetia.DeathLocator.mlib.main.MLib;

class MultiMessageConverterTest {

    /**
     * The lambda serves as the Plugin. JUnit builds a new test instance, and so a new MLib, for
     * each test method.
     */
    private final MLib lib = new MLib(() -> Logger.getLogger("test"));
    private final DataMapper mapper = lib.getDataMapper();

    private MultiMessage read(String yaml) throws Exception {
        MamlConfiguration config = new MamlConfiguration(lib);
        config.loadFromString(yaml);
        return new MultiMessage(config, "messages", "death");
    }

    /**
     * The equality check proves that writing is the exact inverse of reading for this input.
     */
    private MultiMessage roundTrip(Node node) {
        MultiMessage back = mapper.fromNode(node, MultiMessage.class);
        assertEquals(node, mapper.toNode(back, MultiMessage.class));
        return back;
    }

    @Nested
    class PlainText {

        @Test
        void oneLineIsABareString() throws Exception {
            Node node = mapper.toNode(read("messages:\n  death: You died\n"), MultiMessage.class);
            assertEquals(Node.of("You died"), node);
            MultiMessage back = roundTrip(node);
            assertEquals(List.of("You died"), back.getMessage().getRawMessages());
            // A single line given as a scalar is recorded as not a list.
            assertFalse(back.getMessage().wasList());
        }

        @Test
        void yamlSpecialCharactersSurvive() throws Exception {
            List<String> lines = List.of("&aKills: 3 #top", "- 'yes' \"true\"");
            // Inside single quotes '' is one quote, so the second line reads as - 'yes' "true".
            // The colon-space and # in the first line would break unquoted YAML.
            MultiMessage message = read("messages:\n  death:\n  - '&aKills: 3 #top'\n  - '- ''yes'' \"true\"'\n");
            MultiMessage back = roundTrip(mapper.toNode(message, MultiMessage.class));
            assertEquals(lines, back.getMessage().getRawMessages());
        }
    }

    @Nested
    class FullMessage {

        /**
         * Sounds and commands are keyed by quoted indexes. The first sound has no delay, which
         * must read as 0, and volume 1 must read as 1f.
         */
        private static final String YAML = String.join("\n", "messages:", "  death:",
                "    text: [First line, Second line]", "    centered: true", "    sounds:",
                "      '0': {type: ENTITY_PLAYER_DEATH, volume: 0.8, pitch: 1.5}",
                "      '1': {type: BLOCK_NOTE_BLOCK_PLING, volume: 1, pitch: 0.5, delay: 20}",
                "    commands:", "      '0': {command: say bye, executor: CONSOLE, delay: 40}", "");

        @Test
        void becomesAMapAndComesBack() throws Exception {
            Node node = mapper.toNode(read(YAML), MultiMessage.class);
            // The written map keeps this key order.
            assertEquals(List.of("text", "centered", "sounds", "commands"), List.copyOf(node.asMap().keySet()));

            MultiMessage back = roundTrip(node);
            assertEquals(List.of("First line", "Second line"), back.getMessage().getRawMessages());
            // Text given as a list is recorded as a list.
            assertTrue(back.getMessage().wasList());
            assertTrue(back.getMessage().isCentered());

            List<SoundTag> sounds = back.getSound().getSounds();
            assertEquals(List.of("ENTITY_PLAYER_DEATH", "BLOCK_NOTE_BLOCK_PLING"),
                    List.of(sounds.get(0).getName(), sounds.get(1).getName()));
            assertEquals(0.8f, sounds.get(0).getVolume());
            assertEquals(1.5f, sounds.get(0).getPitch());
            assertEquals(0, sounds.get(0).getDelay());
            assertEquals(1f, sounds.get(1).getVolume());
            assertEquals(0.5f, sounds.get(1).getPitch());
            assertEquals(20, sounds.get(1).getDelay());

            CommandTag command = back.getCommand().getCommands().get(0);
            assertEquals("say bye", command.getCommand());
            assertEquals("CONSOLE", command.getExecutor());
            assertEquals(40, command.getDelay());
        }
    }
}
