package raltetia.DeathLocator.mlib.data.convert;

/**
 * Thrown when a value cannot be turned into a node or back.
 */
public class MappingException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public MappingException(String message) {
        super(message);
    }

    /**
     * Keeps the reflective or I/O failure as its cause.
     */
    public MappingException(String message, Throwable cause) {
        super(message, cause);
    }
}
