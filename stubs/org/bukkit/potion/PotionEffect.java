// Stand-in for the Bukkit API (the Minecraft server's), compiled for tests and the example only.
package org.bukkit.potion;

import java.util.Objects;

/**
 * This stub offers only getters, equals, hashCode and toString; Bukkit's PotionEffect also has
 * methods that apply the effect to an entity, and those are not declared here.
 */
public final class PotionEffect {

    private final PotionEffectType type;
    private final int duration;
    private final int amplifier;
    private final boolean ambient;
    private final boolean particles;

    public PotionEffect(PotionEffectType type, int duration, int amplifier) {
        this(type, duration, amplifier, false, true);
    }

    public PotionEffect(PotionEffectType type, int duration, int amplifier, boolean ambient, boolean particles) {
        this.type = Objects.requireNonNull(type, "effect type");
        this.duration = duration;
        this.amplifier = amplifier;
        this.ambient = ambient;
        this.particles = particles;
    }

    public PotionEffectType getType() {
        return type;
    }

    public int getDuration() {
        return duration;
    }

    public int getAmplifier() {
        return amplifier;
    }

    public boolean isAmbient() {
        return ambient;
    }

    public boolean hasParticles() {
        return particles;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PotionEffect e && type == e.type && duration == e.duration
                && amplifier == e.amplifier && ambient == e.ambient && particles == e.particles;
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, duration, amplifier, ambient, particles);
    }

    @Override
    public String toString() {
        return type.getName() + ":" + duration + "t-x" + amplifier + (ambient ? " ambient" : "")
                + (particles ? "" : " no particles");
    }
}
