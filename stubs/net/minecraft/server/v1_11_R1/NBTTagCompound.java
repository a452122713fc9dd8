// Stand-in for the Minecraft server's NMS classes, compiled for tests and the example only.
package net.minecraft.server.v1_11_R1;

import net.minecraft.server.stub.NmsCompound;

public class NBTTagCompound extends NmsCompound {
}
