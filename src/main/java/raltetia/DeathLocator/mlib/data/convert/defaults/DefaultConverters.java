/*
 * Registers the library's built-in type converters with a ConverterRegistry in one pass. The three
 * JDK-type converters are registered first, with no guard. The Bukkit-backed converters follow,
 * then the GameProfile one, each group inside its own NoClassDefFoundError guard, so a missing
 * runtime API skips only that group.
 */
package raltetia.DeathLocator.mlib.data.convert.defaults;

import raltetia.DeathLocator.mlib.data.convert.ConverterRegistry;
import raltetia.DeathLocator.mlib.data.convert.bukkit.GameProfileConverter;
import raltetia.DeathLocator.mlib.data.convert.bukkit.LocationConverter;
import raltetia.DeathLocator.mlib.data.convert.bukkit.OfflinePlayerConverter;
import raltetia.DeathLocator.mlib.data.convert.bukkit.PotionEffectConverter;
import raltetia.DeathLocator.mlib.data.convert.bukkit.VectorConverter;
import raltetia.DeathLocator.mlib.data.convert.bukkit.WorldConverter;
import raltetia.DeathLocator.mlib.data.convert.java.BigDecimalConverter;
import raltetia.DeathLocator.mlib.data.convert.java.DurationConverter;
import raltetia.DeathLocator.mlib.data.convert.java.InstantConverter;
import raltetia.DeathLocator.mlib.data.item.ItemStackConverter;

public final class DefaultConverters {

    private DefaultConverters() {}

    public static void registerAll(ConverterRegistry registry) {
        registry.register(new InstantConverter());
        registry.register(new DurationConverter());
        registry.register(new BigDecimalConverter());
        /*
         * These converters reference org.bukkit types directly (Location, World,
         * ItemStack, ...), so guard the registration with NoClassDefFoundError.
         */
        try {
            // If a class fails to load partway through this block, the converters registered
            // before the failing line stay in the registry; only the failing one and those after
            // it are skipped.
            registry.register(new LocationConverter());
            registry.register(new VectorConverter());
            registry.register(new WorldConverter());
            registry.register(new OfflinePlayerConverter());
            registry.register(new PotionEffectConverter());
            registry.register(new ItemStackConverter());
        } catch (NoClassDefFoundError ignored) {
            // No Bukkit API present at runtime: skip Bukkit type converters.
        }
        // This try is separate so that a missing GameProfile class does not drop the Bukkit
        // converters, and a missing Bukkit API does not prevent this attempt.
        try {
            registry.register(new GameProfileConverter());
        } catch (NoClassDefFoundError ignored) {
            // GameProfile API not present at runtime: skip the converter.
        }
    }
}
