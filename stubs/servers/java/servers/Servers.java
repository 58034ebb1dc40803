/*
 * Local replacements of the servers the app talks to (test scope). Not the real servers: each does the server's
 * work from the request and its own data in stubs/servers/data/. They listen on 127.0.0.1 on a free port; start()
 * points the app's settings (system properties read where the code names each server's URL) at them.
 */
package servers;

import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;

public final class Servers {

    /** The servers' data folder (feeds, config, places...) and where they keep what they receive. */
    public static final File DATA = new File("stubs/servers/data");

    private static HttpServer http;

    private Servers() {
    }

    /** Starts the replacements once per process and points the app's settings at them. */
    public static synchronized void start() {
        if (http != null) {
            return;
        }
        try {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // each server: its path here and the system property the app reads its URL from
        mount("/ffl2", new FflServer(), "ffl2.server.url");
        mount("/feed", FflServer.frame(new FeedServer()), "feed.server.url");
        mount("/ipinfo", FflServer.frame(new IpInfoServer()), "ipinfo.server.url");
        mount("/push", FflServer.frame(new PushServer()), "push.server.url");
        mount("/identity", FflServer.frame(new IdentityServer()), "partner.server.url");
        mount("/adc", FflServer.frame(new AdcServer()), "adc.server.url");
        mount("/data/2.5/", new WeatherServer(), "weather.server.url");
        mount("/android/config", new ConfigServer(), "shepherd.server.url");
        // the telemetry client posts to the absolute path /receive3 of its server, whose URL is the root
        http.createContext("/receive3", new TelemetryServer());
        System.setProperty("burger.server.url", "http://127.0.0.1:" + http.getAddress().getPort() + "/");
        mount("/help/", new HelpServer(), "help.server.url");
        mount("/protocol/", new FeedbackServer(), "protocol.server.url");
        http.start();
    }

    /** Serves the handler under the path and points the app's setting (a system property) at it. */
    static void mount(String path, HttpHandler handler, String property) {
        http.createContext(path, handler);
        System.setProperty(property, "http://127.0.0.1:" + http.getAddress().getPort() + path);
    }
}
