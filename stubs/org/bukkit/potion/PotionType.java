// Stand-in for the Bukkit API (the Minecraft server's), compiled for tests and the example only.
package org.bukkit.potion;

/** The potions of Minecraft 1.12; XSeries looks them up by effect and by name. */
public enum PotionType {
    UNCRAFTABLE(null), WATER(null), MUNDANE(null), THICK(null), AWKWARD(null),
    NIGHT_VISION(PotionEffectType.NIGHT_VISION), INVISIBILITY(PotionEffectType.INVISIBILITY),
    JUMP(PotionEffectType.JUMP), FIRE_RESISTANCE(PotionEffectType.FIRE_RESISTANCE),
    SPEED(PotionEffectType.SPEED), SLOWNESS(PotionEffectType.SLOW),
    WATER_BREATHING(PotionEffectType.WATER_BREATHING), INSTANT_HEAL(PotionEffectType.HEAL),
    INSTANT_DAMAGE(PotionEffectType.HARM), POISON(PotionEffectType.POISON),
    REGEN(PotionEffectType.REGENERATION), STRENGTH(PotionEffectType.INCREASE_DAMAGE),
    WEAKNESS(PotionEffectType.WEAKNESS), LUCK(PotionEffectType.LUCK);

    private final PotionEffectType effect;

    /**
     * Bukkit's constants also carry upgradeable and extendable flags; this stub keeps only the
     * effect.
     */
    PotionType(PotionEffectType effect) {
        this.effect = effect;
    }

    /** As in Bukkit: no effect means WATER, an effect no potion gives means null. */
    public static PotionType getByEffect(PotionEffectType effectType) {
        if (effectType == null) return WATER;
        for (PotionType type : values()) {
            if (effectType == type.effect) return type;
        }
        return null;
    }
}
