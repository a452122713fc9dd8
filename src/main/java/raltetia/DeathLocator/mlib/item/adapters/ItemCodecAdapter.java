package raltetia.DeathLocator.mlib.item.adapters;

/**
 * Base of the per-version ItemCodecAdapter classes that AdapterInitializer picks.
 */
public abstract class ItemCodecAdapter {
}
