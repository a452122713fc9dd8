package raltetia.DeathLocator.mlib.data.repo;

/**
 * A held lock on one id (local lock, Mongo lease doc, or Redis
 * SET NX PX). Closing it releases the lock.
 */
public interface DataLock extends AutoCloseable {

    /**
     * Redeclared without throws so try-with-resources needs no checked exception handling.
     */
    @Override
    void close();
}
