/*
 * Runs the lock contract against RedisLockManager holders connected to a redis-server process that
 * this class launches on a free loopback port. It also checks that the constructor fails when
 * nothing listens on the port.
 */
package raltetia.DeathLocator.mlib.data.repo;

import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.IOException;
import java.net.ServerSocket;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.exceptions.JedisConnectionException;

/** Against Debian's redis-server, started on a free loopback port for this class. */
class RedisLockManagerTest extends LockManagerContract {

    private static Process redis;
    private static int port;

    @BeforeAll
    static void start() throws Exception {
        // freePort binds port 0 so the OS picks an unused port, then closes the socket so
        // redis-server can bind that port.
        port = freePort();
        // "--save" with an empty value and "--appendonly no" stop redis-server from writing data
        // files, and its output is discarded.
        redis = new ProcessBuilder("redis-server", "--port", String.valueOf(port), "--bind", "127.0.0.1",
                "--save", "", "--appendonly", "no").redirectErrorStream(true)
                .redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        // Pings every 100 ms until the server answers. The attempt made when tries is 51 rethrows,
        // which gives 52 attempts with about 5.1 s of sleep in all.
        for (int tries = 0; ; tries++) {
            try (Jedis jedis = new Jedis("127.0.0.1", port)) {
                jedis.ping();
                return;
            } catch (JedisConnectionException notYet) {
                if (tries > 50) throw notYet;
                Thread.sleep(100);
            }
        }
    }

    @AfterAll
    static void stop() {
        redis.destroy();
    }

    @Override
    LockManager manager() {
        return new RedisLockManager("127.0.0.1", port, null);
    }

    @Test
    void constructorFailsWhenNoServerAnswers() throws IOException {
        // A port taken from freePort has nothing listening once its socket closes, so the
        // constructor's connection attempt fails right away.
        int closed = freePort();
        assertThrows(JedisConnectionException.class, () -> new RedisLockManager("127.0.0.1", closed, ""));
    }

    private static int freePort() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }
}
