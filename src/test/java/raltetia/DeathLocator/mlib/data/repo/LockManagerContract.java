package raltetia.DeathLocator.mlib.data.repo;

import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionException;

import org.junit.jupiter.api.Test;

import raltetia.DeathLocator.mlib.data.repo.LockManager.LockTimeoutException;

/** The rules every lock manager keeps; each backend's test class runs them against a real peer. */
abstract class LockManagerContract {

    /** A new holder on the shared backend. */
    abstract LockManager manager();

    /** Whether a lease expires after its ttl (false for the local lock). */
    boolean leases() {
        return true;
    }

    @Test
    void keyHeldByOneHolderIsRefusedToAnotherUntilClosed() throws Throwable {
        try (LockManager first = manager(); LockManager second = manager()) {
            // Ttl comes before wait here, in ms: 10 s lease, 100 ms wait.
            DataLock held = first.acquire("key", 10_000, 100);
            assertThrows(LockTimeoutException.class, () -> elsewhere(() -> second.acquire("key", 10_000, 300).close()));
            held.close();
            elsewhere(() -> second.acquire("key", 10_000, 300).close());
        }
    }

    @Test
    void expiredLeaseIsTakenOverAndClosingTheOldLockKeepsTheNewLease() {
        assumeTrue(leases());
        try (LockManager crashed = manager(); LockManager next = manager(); LockManager third = manager()) {
            // A 300 ms lease that is never renewed stands for a crashed holder. The 5 s wait below
            // outlasts it.
            DataLock old = crashed.acquire("lease", 300, 100);
            DataLock taken = next.acquire("lease", 10_000, 5_000);
            // Closing the expired lock must not free the lease that next now holds, so third still
            // times out.
            old.close();
            assertThrows(LockTimeoutException.class, () -> third.acquire("lease", 10_000, 300));
            taken.close();
            third.acquire("lease", 10_000, 300).close();
        }
    }

    /** Runs on another thread, since a local lock is reentrant for its own thread. */
    static void elsewhere(Runnable task) throws Throwable {
        try {
            CompletableFuture.runAsync(task).join();
        } catch (CompletionException e) {
            // Rethrows the task's own exception, so assertThrows sees LockTimeoutException and not
            // the wrapper.
            throw e.getCause();
        }
    }
}
