package raltetia.DeathLocator.mlib.data.yaml;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

import raltetia.DeathLocator.mlib.data.ir.Node;

/**
 * Writes nodes as block-style YAML text. The node is turned into plain Java values first, so
 * SnakeYAML quotes every string that would otherwise be read back as something else.
 */
public final class YamlEmitter {

    /**
     * Only static methods are used, so the constructor is private and never called.
     */
    private YamlEmitter() {
    }

    /**
     * Returns the node as YAML text. With {@link YamlPort.CommentSource#NONE} no comments are
     * written.
     */
    public static String emit(Node node, YamlPort.CommentSource comments) {
        DumperOptions options = new DumperOptions();
        // Block style writes each map entry and list item on its own line, never as inline braces
        // or brackets.
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        // Long lines stay on one line, so the text reads back exactly as it was written.
        options.setSplitLines(false);
        return new Yaml(options).dump(toPlain(node));
    }

    /**
     * Recursion follows the node tree. INT always becomes Long and DEC always Double, whatever the
     * stored size. LinkedHashMap keeps the node's key order in the output. SnakeYAML writes byte[]
     * as a base64 !!binary scalar.
     */
    private static Object toPlain(Node node) {
        switch (node.getType()) {
            case NULL:
                return null;
            case BOOL:
                return node.asBoolean();
            case INT:
                return node.asLong();
            case DEC:
                return node.asDouble();
            case STR:
                return node.asString();
            case BYTES:
                return node.asBytes();
            case LIST:
                List<Object> list = new ArrayList<>();
                for (Node item : node.asList()) list.add(toPlain(item));
                return list;
            case MAP:
                Map<String, Object> map = new LinkedHashMap<>();
                for (Map.Entry<String, Node> entry : node.asMap().entrySet()) {
                    map.put(entry.getKey(), toPlain(entry.getValue()));
                }
                return map;
            // Any node type without a case above fails here instead of being written out some
            // other way.
            default:
                throw new IllegalStateException("Unknown node type " + node.getType());
        }
    }
}
