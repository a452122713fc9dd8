package raltetia.DeathLocator.mlib.data.repo;

/**
 * Pessimistic per-id lock, implemented locally, as a Mongo lease or as a
 * Redis SET NX PX lease.
 */
public interface LockManager extends AutoCloseable {

    /**
     * Blocks until the lock is held; {@code ttlMs} is the lease lifetime for
     * backends that support expiry.
     *
     * @throws LockTimeoutException when not acquired within {@code timeoutMs}
     */
    DataLock acquire(String key, long ttlMs, long timeoutMs);

    @Override
    void close();

    /**
     * Unchecked, so callers of acquire are not forced to catch it.
     */
    class LockTimeoutException extends RuntimeException {
        private static final long serialVersionUID = 1L;

        public LockTimeoutException(String message) {
            super(message);
        }
    }
}
