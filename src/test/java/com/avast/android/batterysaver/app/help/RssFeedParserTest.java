/*
 * Checks that RssFeedParser fetches an RSS document over HTTP and turns each item into a
 * HelpTopic, leaving the channel's own header out. A JDK HttpServer on a free local port serves a
 * fixed feed. It is started before each test and stopped after. A second test stops the server
 * early to show that a fetch with nothing listening yields an empty list.
 */
package com.avast.android.batterysaver.app.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The Help screen's topics: the help feed is fetched and each item becomes a topic. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RssFeedParserTest {

    /**
     * The channel has its own title, link and description as well as two items, so a parser that
     * also read the header would return three topics.
     */
    private static final String FEED = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
            + "<rss><channel><title>Help</title><link>http://localhost/</link><description>All topics</description>"
            + "<item><title>Battery drains fast</title><link>http://localhost/drain</link>"
            + "<description>Stop the apps that drain it.</description></item>"
            + "<item><title>Profiles</title><link>http://localhost/profiles</link>"
            + "<description>Switch settings by place and time.</description></item>"
            + "</channel></rss>";

    private HttpServer server;

    @Before
    public void startFeedServer() throws Exception {
        // Port 0 lets the system pick a free port, which the tests read back through
        // getAddress().getPort(). A backlog of 0 means the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/feed", exchange -> {
            byte[] body = FEED.getBytes(StandardCharsets.UTF_8);
            // The exact byte length is sent as the content length, and try-with-resources closes
            // the body, which ends the exchange.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    @After
    public void stopFeedServer() {
        server.stop(0);
    }

    @Test
    public void itemsOfTheFeedBecomeTopicsAndTheChannelHeaderDoesNot() {
        List<HelpTopic> topics = new RssFeedParser(
                "http://127.0.0.1:" + server.getAddress().getPort() + "/feed").fetchEntries();

        // Two topics, not three: the channel title "Help" is not among them.
        assertEquals(2, topics.size());
        assertEquals("Battery drains fast", topics.get(0).getTitle());
        assertEquals("http://localhost/drain", topics.get(0).getLink());
        assertEquals("Stop the apps that drain it.", topics.get(0).getDescription());
        assertEquals("Profiles", topics.get(1).getTitle());
    }

    @Test
    public void anUnreachableFeedGivesNoTopics() {
        // The port is read before stopping, so the URL names a port that has just been closed.
        int port = server.getAddress().getPort();
        server.stop(0);

        assertTrue(new RssFeedParser("http://127.0.0.1:" + port + "/feed").fetchEntries().isEmpty());
    }
}
