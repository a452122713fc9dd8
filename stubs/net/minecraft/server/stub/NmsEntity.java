// Stand-in for the Minecraft server's NMS classes, compiled for tests and the example only.
package net.minecraft.server.stub;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * What every version's NMS Entity does with its saved tags. The version classes declare c/f
 * themselves so callers compile against the same signatures as on a real server.
 */
public abstract class NmsEntity {

    private final Map<String, Object> saved = new LinkedHashMap<>();

    /** Writes the entity's tags into the compound; true as the entity is always saved. */
    protected boolean save(NmsCompound compound) {
        compound.values.putAll(saved);
        return true;
    }

    /** Takes the compound's tags as the entity's own. */
    protected void load(NmsCompound compound) {
        // Keeps any key; NMS drops unknown ones.
        saved.clear();
        saved.putAll(compound.values);
    }
}
