/*
 * Empty subclass of ItemCodecAdapter; it adds no fields or methods.
 */
package raltetia.DeathLocator.mlib.item.adapters;

public class ItemCodecAdapter_v1_11_2 extends ItemCodecAdapter {
}
