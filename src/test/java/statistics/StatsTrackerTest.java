/*
 * Points StatsTracker at a local HTTP server that records each request URI, logs events, then
 * waits for the report queue's executor before checking what reached the server and what stayed
 * queued. setUp resets ReportQueue.instance so each test builds a fresh queue, and tearDown stops
 * the server.
 */
package statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evlavio.clean.lib.utils.ContextHolder;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Statistics events go through the report queue towards the upload address the app sets. */
@RunWith(RobolectricTestRunner.class)
public class StatsTrackerTest {
    private final BlockingQueue<String> received = new LinkedBlockingQueue<>();
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        ContextHolder.appContext = RuntimeEnvironment.getApplication();
        ReportQueue.instance = null;
        // Port 0 lets the system choose a free port, which is read back to build the base URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/stats", exchange -> {
            received.add(exchange.getRequestURI().toString());
            // A length of -1 sends the 200 response with no body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        StatsTracker.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/stats";
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private void waitForQueue() throws Exception {
        // Waiting on an empty task means earlier tasks are done, as long as the executor runs its
        // tasks one at a time in order.
        ReportQueue.getInstance().executor.submit(() -> { }).get(10, TimeUnit.SECONDS);
    }

    @Test
    public void anEventWhoseReportCannotBeEncryptedIsNotSentAndWaitsFiveMinutesInTheQueue() throws Exception {
        // The report's DES key is hidden (empty here), so no report can be encrypted
        StatsTracker.getInstance().logEventWithParam("clean", "", "done");
        StatsTracker.getInstance().logEventWithParam("clean", "open", "");

        // Two events are logged, yet nothing reaches the server, one task stays queued and the
        // retry delay is 5 × 60 × 1000 = 300000 ms.
        waitForQueue();
        assertTrue(received.isEmpty());
        assertEquals(1, ReportQueue.getInstance().tasks.size());
        assertEquals(5 * 60 * 1000L, ReportQueue.getInstance().retryDelay);
    }
}
