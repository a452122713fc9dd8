package raltetia.DeathLocator.mlib.data.yaml;

/**
 * Shared settings for turning nodes into YAML text.
 */
public final class YamlPort {

    /**
     * Where the comments written next to the values come from.
     */
    public enum CommentSource { NONE }

    /**
     * The class only holds the nested enum, so it is never instantiated.
     */
    private YamlPort() {
    }
}
