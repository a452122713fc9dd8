// Stand-in for Mojang's authlib (given by the Minecraft server), compiled for tests and the example only.
package com.mojang.authlib;

import java.util.UUID;

import com.google.common.collect.LinkedHashMultimap;
import com.google.common.collect.Multimap;
import com.mojang.authlib.properties.Property;

public class GameProfile {

    private final UUID id;
    private final String name;
    private final Multimap<String, Property> properties = LinkedHashMultimap.create();

    public GameProfile(UUID id, String name) {
        // Unchecked; authlib refuses null id with blank name.
        this.id = id;
        this.name = name;
    }

    public UUID getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /** Mutable, as authlib's PropertyMap (a Guava multimap) is. */
    public Multimap<String, Property> getProperties() {
        return properties;
    }
}
