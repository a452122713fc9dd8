// Stand-in for the Minecraft server's NMS classes, compiled for tests and the example only.
package net.minecraft.server.stub;

import java.util.LinkedHashMap;
import java.util.Map;

/** What every version's NBTTagCompound does; values are Integer, String or Byte (booleans), as in NBT. */
public abstract class NmsCompound {

    final Map<String, Object> values = new LinkedHashMap<>();

    public void setInt(String key, int value) {
        values.put(key, value);
    }

    public void setString(String key, String value) {
        values.put(key, value);
    }

    public void setBoolean(String key, boolean value) {
        values.put(key, (byte) (value ? 1 : 0));
    }

    public boolean hasKey(String key) {
        return values.containsKey(key);
    }

    /** Like NMS: a missing or non-numeric tag reads as 0, "" or false. */
    public int getInt(String key) {
        return values.get(key) instanceof Number n ? n.intValue() : 0;
    }

    public String getString(String key) {
        return values.get(key) instanceof String s ? s : "";
    }

    public boolean getBoolean(String key) {
        return values.get(key) instanceof Number n && n.byteValue() != 0;
    }
}
