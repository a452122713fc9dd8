package raltetia.DeathLocator.mlib.apis;

/**
 * Base of the per-version PacketAPI classes that AdapterInitializer picks.
 */
public abstract class PacketAPI {
}
