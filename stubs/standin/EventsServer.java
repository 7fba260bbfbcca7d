// Stand-in for the events server that EventsRenderer polls: a plain JDK HTTP server on 127.0.0.1 with its own schedule.
package standin;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class EventsServer {
    private static final int PERIOD = 90; // seconds between two events on one server
    private final HttpServer server;
    private final long startMillis = System.currentTimeMillis();

    private EventsServer(HttpServer server) {
        this.server = server;
    }

    public static EventsServer start(int port) {
        try {
            EventsServer events = new EventsServer(HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0));
            events.server.createContext("/events", exchange -> {
                byte[] body = events.json().getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            });
            events.server.start();
            return events;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // servers 101..108, staggered by 11 s, each counting down to its next event from this server's start
    private String json() {
        long elapsed = (System.currentTimeMillis() - startMillis) / 1000;
        List<String> messages = new ArrayList<>();
        for (int n = 101; n <= 108; n++) {
            long seconds = Math.floorMod(PERIOD / 2 + (n - 101) * 11 - elapsed, PERIOD);
            messages.add("\"До следующего ивента:" + seconds + "сек Анархия " + n + "\"");
        }
        return "[{\"message\": [" + String.join(", ", messages) + "]}]";
    }

    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/events";
    }

    public void stop() {
        server.stop(0);
    }
}
