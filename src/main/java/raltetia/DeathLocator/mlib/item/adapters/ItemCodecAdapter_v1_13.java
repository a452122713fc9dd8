/*
 * Empty subclass of ItemCodecAdapter; it adds no fields or methods.
 */
package raltetia.DeathLocator.mlib.item.adapters;

public class ItemCodecAdapter_v1_13 extends ItemCodecAdapter {
}
