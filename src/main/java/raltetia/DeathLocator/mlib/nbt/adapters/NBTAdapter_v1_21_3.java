/*
 * Each inherited UnsupportedNBTAdapter call throws, with NBTAdapter_v1_21_3 in the message.
 */
package raltetia.DeathLocator.mlib.nbt.adapters;

public class NBTAdapter_v1_21_3 extends UnsupportedNBTAdapter {
}
