/*
 * Hands out one MigrationChain per class, creating it on first request, so every caller for the
 * same class shares and extends the same chain.
 */
package raltetia.DeathLocator.mlib.data.migrate;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Per-type migration chains, created on first request.
 */
public class MigrationRegistry {

    private final Map<Class<?>, MigrationChain> chains = new ConcurrentHashMap<>();

    public MigrationChain chain(Class<?> type) {
        // computeIfAbsent on the concurrent map means two threads asking for a new class at once
        // still get a single chain.
        return chains.computeIfAbsent(type, t -> new MigrationChain());
    }
}
