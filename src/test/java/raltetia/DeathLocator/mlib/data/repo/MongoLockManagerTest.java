/*
 * Runs the lock contract against MongoLockManager holders that share one client. The client points
 * at an in-memory server bound to a loopback port, which is started once for the whole class and
 * stopped after it.
 */
package raltetia.DeathLocator.mlib.data.repo;

import java.net.InetSocketAddress;

import com.mongodb.client.MongoClient;
import com.mongodb.client.MongoClients;

import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;

/** Against mongo-java-server, an in-process MongoDB replacement on a loopback port. */
class MongoLockManagerTest extends LockManagerContract {

    private static MongoServer server;
    private static MongoClient client;

    @BeforeAll
    static void start() {
        server = new MongoServer(new MemoryBackend());
        // bind() picks the address and port itself, and the connection URI is built from what it
        // returns.
        InetSocketAddress address = server.bind();
        client = MongoClients.create("mongodb://" + address.getHostString() + ":" + address.getPort());
    }

    @AfterAll
    static void stop() {
        // The client is closed before the server shuts down.
        client.close();
        server.shutdown();
    }

    @Override
    LockManager manager() {
        // Each call makes a separate holder, with the same "mlib" argument, on the one shared
        // client.
        return new MongoLockManager(client, "mlib");
    }
}
