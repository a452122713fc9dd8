package raltetia.DeathLocator.mlib.messages;

/**
 * Base of the per-version CommunicationAdapter classes that AdapterInitializer picks.
 */
public abstract class CommunicationAdapter {
}
