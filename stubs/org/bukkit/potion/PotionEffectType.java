// Stand-in for the Bukkit API (the Minecraft server's), compiled for tests and the example only.
package org.bukkit.potion;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The effects of Minecraft 1.12 with their ids and Bukkit names. Abstract as in Bukkit: XSeries'
 * registry refuses a Bukkit form that is neither an enum nor abstract.
 */
public abstract class PotionEffectType {

    private static final Map<Integer, PotionEffectType> byId = new LinkedHashMap<>();
    private static final Map<String, PotionEffectType> byName = new LinkedHashMap<>();

    /**
     * Each constant registers itself when the class loads, so getById and getByName work without a
     * server. In Bukkit these fields are wrappers, and the lookups stay empty until the server
     * registers its types.
     */
    public static final PotionEffectType SPEED = register(1, "SPEED");
    public static final PotionEffectType SLOW = register(2, "SLOW");
    public static final PotionEffectType FAST_DIGGING = register(3, "FAST_DIGGING");
    public static final PotionEffectType SLOW_DIGGING = register(4, "SLOW_DIGGING");
    public static final PotionEffectType INCREASE_DAMAGE = register(5, "INCREASE_DAMAGE");
    public static final PotionEffectType HEAL = register(6, "HEAL");
    public static final PotionEffectType HARM = register(7, "HARM");
    public static final PotionEffectType JUMP = register(8, "JUMP");
    public static final PotionEffectType CONFUSION = register(9, "CONFUSION");
    public static final PotionEffectType REGENERATION = register(10, "REGENERATION");
    public static final PotionEffectType DAMAGE_RESISTANCE = register(11, "DAMAGE_RESISTANCE");
    public static final PotionEffectType FIRE_RESISTANCE = register(12, "FIRE_RESISTANCE");
    public static final PotionEffectType WATER_BREATHING = register(13, "WATER_BREATHING");
    public static final PotionEffectType INVISIBILITY = register(14, "INVISIBILITY");
    public static final PotionEffectType BLINDNESS = register(15, "BLINDNESS");
    public static final PotionEffectType NIGHT_VISION = register(16, "NIGHT_VISION");
    public static final PotionEffectType HUNGER = register(17, "HUNGER");
    public static final PotionEffectType WEAKNESS = register(18, "WEAKNESS");
    public static final PotionEffectType POISON = register(19, "POISON");
    public static final PotionEffectType WITHER = register(20, "WITHER");
    public static final PotionEffectType HEALTH_BOOST = register(21, "HEALTH_BOOST");
    public static final PotionEffectType ABSORPTION = register(22, "ABSORPTION");
    public static final PotionEffectType SATURATION = register(23, "SATURATION");
    public static final PotionEffectType GLOWING = register(24, "GLOWING");
    public static final PotionEffectType LEVITATION = register(25, "LEVITATION");
    public static final PotionEffectType LUCK = register(26, "LUCK");
    public static final PotionEffectType UNLUCK = register(27, "UNLUCK");

    /**
     * Instances carry only an id and a name. Bukkit's abstract isInstant, getColor and
     * getDurationModifier are not declared here.
     */
    private final int id;
    private final String name;

    protected PotionEffectType(int id, String name) {
        this.id = id;
        this.name = name;
    }

    private static PotionEffectType register(int id, String name) {
        PotionEffectType type = new PotionEffectType(id, name) {
        };
        byId.put(id, type);
        byName.put(name.toLowerCase(Locale.ENGLISH), type);
        return type;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public static PotionEffectType getById(int id) {
        return byId.get(id);
    }

    public static PotionEffectType getByName(String name) {
        return byName.get(name.toLowerCase(Locale.ENGLISH));
    }

    public static PotionEffectType[] values() {
        return byId.values().toArray(new PotionEffectType[0]);
    }

    @Override
    public String toString() {
        return "PotionEffectType[" + id + ", " + name + "]";
    }
}
