/*
 * Each inherited UnsupportedNBTAdapter call throws, with NBTAdapter_v26_1_2 in the message.
 */
package raltetia.DeathLocator.mlib.nbt.adapters;

public class NBTAdapter_v26_1_2 extends UnsupportedNBTAdapter {
}
