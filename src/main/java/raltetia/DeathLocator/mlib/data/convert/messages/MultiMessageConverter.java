/*
 * Converts MultiMessage values to and from the node tree. Serializing picks the most compact
 * shape: a bare text node when the message is uncentered and has no sounds or commands, otherwise
 * a map with text plus optional centered, sounds and commands entries. Sound and command lists are
 * stored as maps keyed by position. Deserializing does not read nodes itself: it nests the node
 * under a fixed root key, emits that as YAML, loads it into a new MamlConfiguration and lets the
 * MultiMessage constructor read it from there.
 */
package raltetia.DeathLocator.mlib.data.convert.messages;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import raltetia.DeathLocator.mlib.classes.MamlConfiguration;
import raltetia.DeathLocator.mlib.classes.messages.MultiMessage;
import raltetia.DeathLocator.mlib.classes.messages.SendableCommand;
import raltetia.DeathLocator.mlib.classes.messages.SendableSound;
import raltetia.DeathLocator.mlib.classes.messages.text.SendableMessage;
import raltetia.DeathLocator.mlib.data.DataMapper;
import raltetia.DeathLocator.mlib.data.convert.MappingException;
import raltetia.DeathLocator.mlib.data.convert.TypeConverter;
import raltetia.DeathLocator.mlib.data.ir.Node;
import raltetia.DeathLocator.mlib.data.yaml.YamlEmitter;
import raltetia.DeathLocator.mlib.data.yaml.YamlPort;
import raltetia.DeathLocator.mlib.main.MLib;

import org.bukkit.configuration.InvalidConfigurationException;

public class MultiMessageConverter implements TypeConverter<MultiMessage> {

    /**
     * Key under which stage nests the incoming node; deserialize passes it to MultiMessage as the
     * path to read.
     */
    private static final String STAGING_ROOT = "value";

    private final MLib lib;

    public MultiMessageConverter(MLib lib) {
        this.lib = lib;
    }

    @Override
    public Class<MultiMessage> type() {
        return MultiMessage.class;
    }

    @Override
    public Node serialize(MultiMessage value, DataMapper mapper) {
        SendableMessage message = value.getMessage();
        Node text = textNode(message);
        // A null message gives a null text node and counts as not centered.
        boolean centered = message != null && message.isCentered();
        List<Node> sounds = soundNodes(value.getSound());
        List<Node> commands = commandNodes(value.getCommand());

        // Example: an uncentered one-line message with no sounds or commands serializes to just
        // "Hello" instead of a map holding text: "Hello".
        if (!centered && sounds.isEmpty() && commands.isEmpty()) {
            return text;
        }

        LinkedHashMap<String, Node> out = new LinkedHashMap<>();
        out.put("text", text);
        if (centered) out.put("centered", Node.of(true));
        // Order follows the source lists, because the LinkedHashMap keeps insertion order.
        if (!sounds.isEmpty()) out.put("sounds", indexed(sounds));
        if (!commands.isEmpty()) out.put("commands", indexed(commands));
        return Node.map(out);
    }

    @Override
    public MultiMessage deserialize(Node node, DataMapper mapper) {
        return new MultiMessage(stage(node), "", STAGING_ROOT);
    }

    private MamlConfiguration stage(Node node) {
        LinkedHashMap<String, Node> wrapper = new LinkedHashMap<>();
        wrapper.put(STAGING_ROOT, node);
        MamlConfiguration staged = new MamlConfiguration(lib);
        try {
            // The wrapped node becomes YAML text, with no comments emitted, and is parsed by
            // MamlConfiguration, so MultiMessage reads it as an ordinary configuration section. A
            // parse failure is rethrown as MappingException with the original cause attached.
            staged.loadFromString(YamlEmitter.emit(Node.map(wrapper), YamlPort.CommentSource.NONE));
        } catch (InvalidConfigurationException e) {
            throw new MappingException("Cannot read this value as a MultiMessage", e);
        }
        return staged;
    }

    private Node textNode(SendableMessage message) {
        if (message == null) return Node.ofNull();
        List<String> lines = message.getRawMessages();
        // A message not originally written as a list keeps scalar form and uses only its first
        // line; an empty line list then yields null. A message written as a list keeps every line
        // in order, even if there is only one.
        if (!message.wasList()) {
            return lines.isEmpty() ? Node.ofNull() : Node.of(lines.get(0));
        }
        List<Node> out = new ArrayList<>(lines.size());
        for (String line : lines) out.add(Node.of(line));
        return Node.list(out);
    }

    private List<Node> soundNodes(SendableSound sound) {
        List<Node> out = new ArrayList<>();
        if (sound == null) return out;
        for (SendableSound.SoundTag tag : sound.getSounds()) {
            LinkedHashMap<String, Node> entry = new LinkedHashMap<>();
            entry.put("type", Node.of(tag.getName()));
            entry.put("volume", Node.of(tag.getVolume()));
            entry.put("pitch", Node.of(tag.getPitch()));
            // Delay is written only when nonzero, so a sound with no delay holds just type, volume
            // and pitch.
            if (tag.getDelay() != 0) entry.put("delay", Node.of(tag.getDelay()));
            out.add(Node.map(entry));
        }
        return out;
    }

    private List<Node> commandNodes(SendableCommand command) {
        List<Node> out = new ArrayList<>();
        if (command == null) return out;
        for (SendableCommand.CommandTag tag : command.getCommands()) {
            LinkedHashMap<String, Node> entry = new LinkedHashMap<>();
            entry.put("command", Node.of(tag.getCommand()));
            entry.put("executor", Node.of(tag.getExecutor()));
            // Same rule as for sounds: a zero delay is left out.
            if (tag.getDelay() != 0) entry.put("delay", Node.of(tag.getDelay()));
            out.add(Node.map(entry));
        }
        return out;
    }

    private Node indexed(List<Node> entries) {
        LinkedHashMap<String, Node> out = new LinkedHashMap<>();
        // Keys are list positions as strings, so three entries become "0", "1" and "2".
        for (int i = 0; i < entries.size(); i++) out.put(String.valueOf(i), entries.get(i));
        return Node.map(out);
    }
}
