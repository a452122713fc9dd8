/*
 * Runs the lock contract on one shared LocalLockManager, with lease tests skipped.
 */
package raltetia.DeathLocator.mlib.data.repo;

class LocalLockManagerTest extends LockManagerContract {

    private final LocalLockManager shared = new LocalLockManager();

    @Override
    LockManager manager() {
        return shared;
    }

    @Override
    boolean leases() {
        return false;
    }
}
