package raltetia.DeathLocator.mlib.data.repo;

import lombok.Getter;

/**
 * How a backend decides what to keep in its hot cache.
 */
@Getter
public class CachePolicy {

    public enum Mode {
        /** Load everything */
        ALL,
        /** Keep a player's data while they're online */
        PLAYER_BOUND,
        /** No cache */
        NONE
    }

    private final Mode mode;
    /**
     * Zero for ALL and NONE; only PLAYER_BOUND sets a grace period.
     */
    private final long quitGraceMillis;

    private CachePolicy(Mode mode, long quitGraceMillis) {
        this.mode = mode;
        this.quitGraceMillis = quitGraceMillis;
    }

    public static CachePolicy cacheAll() {
        return new CachePolicy(Mode.ALL, 0);
    }

    public static CachePolicy playerBound() {
        // Default grace is 30 000 ms, so a player's data stays cached for 30 seconds after they
        // quit.
        return new CachePolicy(Mode.PLAYER_BOUND, 30_000);
    }

    public static CachePolicy playerBound(long quitGraceMillis) {
        return new CachePolicy(Mode.PLAYER_BOUND, quitGraceMillis);
    }

    public static CachePolicy none() {
        return new CachePolicy(Mode.NONE, 0);
    }
}
