// Stand-in for the Bukkit API (the Minecraft server's), compiled for tests and the example only.
package org.bukkit.util.io;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

public class BukkitObjectOutputStream extends ObjectOutputStream {

    public BukkitObjectOutputStream(OutputStream out) throws IOException {
        // Adds nothing; Bukkit's stream wraps ConfigurationSerializable objects.
        super(out);
    }
}
