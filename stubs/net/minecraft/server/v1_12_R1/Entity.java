// Stand-in for the Minecraft server's NMS classes, compiled for tests and the example only.
package net.minecraft.server.v1_12_R1;

import net.minecraft.server.stub.NmsEntity;

public class Entity extends NmsEntity {

    public boolean c(NBTTagCompound compound) {
        return save(compound);
    }

    public void f(NBTTagCompound compound) {
        load(compound);
    }
}
