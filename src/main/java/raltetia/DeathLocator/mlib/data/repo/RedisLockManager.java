package raltetia.DeathLocator.mlib.data.repo;

import java.util.Collections;
import java.util.UUID;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;
import redis.clients.jedis.JedisPoolConfig;
import redis.clients.jedis.params.SetParams;

/**
 * Cross-server leases via {@code SET key token NX PX ttl} (acquire) and a
 * token-checked script delete (release) so a lock we lost to expiry can never
 * be released out from under its new holder.
 *
 * Requires the Jedis classes on the runtime path: add
 * {@code redis.clients:jedis} to mlib-libraries in plugin.yml.
 */
public class RedisLockManager implements LockManager {

    private static final String RELEASE_SCRIPT =
            "if redis.call('get', KEYS[1]) == ARGV[1] then return redis.call('del', KEYS[1]) else return 0 end";

    private final JedisPool pool;
    /**
     * One random prefix per manager instance, combined with a per-call UUID, keeps tokens unique
     * across servers and acquisitions.
     */
    private final String ownerPrefix = UUID.randomUUID().toString();

    public RedisLockManager(String host, int port, String password) {
        try {
            // Probing the class first gives a clear message instead of a NoClassDefFoundError.
            Class.forName("redis.clients.jedis.JedisPool");
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("Jedis not on the classpath - add "
                    + "redis.clients:jedis to mlib-libraries in plugin.yml", e);
        }
        JedisPoolConfig config = new JedisPoolConfig();
        config.setMaxTotal(4);
        this.pool = (password == null || password.isEmpty())
                ? new JedisPool(config, host, port, 2000)
                : new JedisPool(config, host, port, 2000, password);
        // Pinging once at construction makes an unreachable server fail immediately rather than on
        // first acquire.
        try (Jedis jedis = pool.getResource()) {
            jedis.ping();
        } catch (RuntimeException e) {
            pool.close();
            throw e;
        }
    }

    @Override
    public DataLock acquire(String key, long ttlMs, long timeoutMs) {
        String redisKey = "mlib:lock:" + key;
        String token = ownerPrefix + ":" + UUID.randomUUID();
        long deadline = System.currentTimeMillis() + timeoutMs;
        while (true) {
            try (Jedis jedis = pool.getResource()) {
                // NX with PX sets the key and its expiry in one command, so a lease can never
                // exist without a TTL.
                String result = jedis.set(redisKey, token, SetParams.setParams().nx().px(ttlMs));
                if ("OK".equals(result)) {
                    return () -> release(redisKey, token);
                }
            }
            // The deadline is checked only after an attempt, so a zero timeout still makes one
            // try.
            if (System.currentTimeMillis() >= deadline) {
                throw new LockTimeoutException("Could not acquire Redis lease " + key + " within " + timeoutMs + "ms");
            }
            try {
                Thread.sleep(75);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new LockTimeoutException("Interrupted acquiring Redis lease " + key);
            }
        }
    }

    private void release(String redisKey, String token) {
        try (Jedis jedis = pool.getResource()) {
            // Get-and-delete runs atomically in the script, so a key that expired and was
            // re-acquired by another owner is not deleted.
            jedis.eval(RELEASE_SCRIPT, Collections.singletonList(redisKey), Collections.singletonList(token));
        } catch (RuntimeException ignored) {
            // A lease left behind after a failed release expires via its TTL.
        }
    }

    @Override
    public void close() {
        pool.close();
    }
}
