package raltetia.DeathLocator.mlib.data.repo;

import com.mongodb.MongoWriteException;
import com.mongodb.client.MongoClient;
import com.mongodb.client.MongoCollection;
import com.mongodb.client.model.Filters;
import com.mongodb.client.model.Updates;

import java.util.UUID;

import org.bson.Document;

/**
 * Cross-server lease locks in a {@code mlib_locks} collection. A lease is
 * taken by inserting a new doc or by taking over an expired one, so a holder
 * that crashes blocks the key only until its lease expires.
 */
public class MongoLockManager implements LockManager {

    private final MongoCollection<Document> locks;

    public MongoLockManager(MongoClient client, String database) {
        this.locks = client.getDatabase(database).getCollection("mlib_locks");
    }

    @Override
    public DataLock acquire(String key, long ttlMs, long timeoutMs) {
        // A fresh token per acquisition lets release delete only the lease it took.
        String token = UUID.randomUUID().toString();
        // Lease expiry compares wall-clock times from different servers, so clock skew shifts when
        // a lease counts as expired.
        long deadline = System.currentTimeMillis() + timeoutMs;
        while (!tryAcquire(key, ttlMs, token)) {
            if (System.currentTimeMillis() >= deadline) {
                throw new LockTimeoutException("Could not acquire Mongo lease " + key + " within " + timeoutMs + "ms");
            }
            try {
                Thread.sleep(150);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new LockTimeoutException("Interrupted acquiring Mongo lease " + key);
            }
        }
        return () -> release(key, token);
    }

    private boolean tryAcquire(String key, long ttlMs, String token) {
        long now = System.currentTimeMillis();
        try {
            // Take over an existing lease if it has expired.
            Document result = locks.findOneAndUpdate(
                    Filters.and(Filters.eq("_id", key), Filters.lt("expires_at", now)),
                    Updates.combine(Updates.set("owner", token), Updates.set("expires_at", now + ttlMs)));
            if (result != null) return true;

            // Insert fails with a duplicate key when the doc exists and is still live, which
            // becomes a false return and another retry.
            locks.insertOne(new Document("_id", key)
                    .append("owner", token)
                    .append("expires_at", now + ttlMs));
            return true;
        } catch (MongoWriteException duplicate) {
            // The key is already held by another owner.
            return false;
        }
    }

    private void release(String key, String token) {
        // Owner check leaves a lease alone if it expired and was taken over by another token.
        locks.deleteOne(Filters.and(Filters.eq("_id", key), Filters.eq("owner", token)));
    }

    @Override
    public void close() {
    }
}
