/*
 * Locks ids within one process: acquire looks up or creates a ReentrantLock for the key, waits up
 * to timeoutMs for it, and returns a DataLock whose close unlocks it.
 */
package raltetia.DeathLocator.mlib.data.repo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

/** Single-process lock manager - one ReentrantLock per id. */
public class LocalLockManager implements LockManager {

    private final Map<String, ReentrantLock> locks = new ConcurrentHashMap<>();

    @Override
    public DataLock acquire(String key, long ttlMs, long timeoutMs) {
        ReentrantLock lock = locks.computeIfAbsent(key, k -> new ReentrantLock());
        try {
            if (!lock.tryLock(timeoutMs, TimeUnit.MILLISECONDS)) {
                throw new LockTimeoutException("Could not acquire local lock " + key + " within " + timeoutMs + "ms");
            }
        } catch (InterruptedException e) {
            // Restores the interrupt flag before turning the interruption into the unchecked
            // timeout exception.
            Thread.currentThread().interrupt();
            throw new LockTimeoutException("Interrupted acquiring local lock " + key);
        }
        // The lock is reentrant and owned by the acquiring thread, so close must run on that
        // thread, once per acquire.
        return lock::unlock;
    }

    @Override
    public void close() {
    }
}
