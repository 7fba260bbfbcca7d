/*
 * Checks the HUD's events panel against a local HTTP server. With the standard EventsServer, the
 * panel fills with entries sorted by remaining seconds, shows at most five and counts down. With a
 * server sending unmatched messages, or no server at all, it shows only a status line. Helpers
 * read the panel's private state by reflection and run frames with short sleeps until a condition
 * holds or a time limit passes. The second test swaps the server on the same port and restarts
 * EventsServer afterwards.
 */
package client.events;

import static org.junit.jupiter.api.Assertions.*;

import client.ClientTest;
import client.display.hud.impl.EventsRenderer;
import client.main.module.impl.visuals.HUD;
import client.util.drag.DragManager;
import client.util.drag.Dragging;
import com.sun.net.httpserver.HttpServer;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.jupiter.api.Test;
import standin.EventsServer;

class EventsPanelTest extends ClientTest {
    /**
     * Reads a private field by reflection and wraps the checked exceptions so the helper can be
     * used inside lambdas.
     */
    static Object field(Object owner, String name) {
        try {
            Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Frames until the condition holds, at most the given time. */
    static boolean frameUntil(BooleanSupplier done, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        // The sleep lets real time pass for fetching and counting down, which frames alone would
        // not. The condition is checked once more after the deadline, so a condition met on the
        // last frame still counts.
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            frames(1);
            Thread.sleep(50);
        }
        return done.getAsBoolean();
    }

    /** name=seconds of the panel's events, in its order. */
    static List<String> entries(EventsRenderer panel) {
        List<String> out = new ArrayList<>();
        List<?> events = (List<?>) field(panel, "events");
        // The copy holds the list's monitor, so any code that locks the same list cannot change it
        // during the copy.
        synchronized (events) {
            for (Object e : events) out.add(field(e, "name") + "=" + field(e, "seconds"));
        }
        return out;
    }

    static int seconds(String entry) {
        // Everything after the first '=' must be an integer, or parseInt throws.
        return Integer.parseInt(entry.substring(entry.indexOf('=') + 1));
    }

    @Test
    void panelFillsFromTheServerSortedAtMostFiveCountingDown() throws Exception {
        HUD hud = module(HUD.class);
        boolean wasOn = hud.isEnabled();
        hud.setEnabled(true);
        try {
            EventsRenderer panel = (EventsRenderer) field(hud, "eventsRenderer");
            // This drag belongs to the events panel. Its height reflects how many rows are drawn.
            Dragging drag = DragManager.draggables.get("TargetHUD42");
            // the server lists 8 servers (7 while one restarts); the panel shows the 5 soonest: 16.5 header + 1 + 5 * 11.5 - 2
            assertTrue(frameUntil(() -> drag.getHeight() == 73, 5000), "height " + drag.getHeight());
            List<String> first = entries(panel);
            // The panel holds more than five entries even though it draws five.
            assertTrue(first.size() > 5, first.toString());
            for (int i = 1; i < first.size(); i++) assertTrue(seconds(first.get(i - 1)) <= seconds(first.get(i)), first.toString());
            String last = first.get(first.size() - 1);
            String name = last.substring(0, last.indexOf('='));
            // Within 4 seconds, the last entry's name must show a value more than one second
            // lower, for example 120 falling below 119, which shows the count runs down.
            assertTrue(frameUntil(() -> entries(panel).stream().anyMatch(e -> e.startsWith(name + "=") && seconds(e) < seconds(last) - 1), 4000),
                    entries(panel) + " after " + first);
        } finally {
            hud.setEnabled(wasOn);
        }
    }

    @Test
    void unmatchedMessagesOrADownServerLeaveTheStatusLine() throws Exception {
        // The replacement server reuses the standard server's port, so the URL the panel fetches
        // from still reaches it.
        int port = URI.create(events.getUrl()).getPort();
        events.stop();
        HttpServer odd = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        odd.createContext("/events", exchange -> {
            // Two messages that the panel's parsing does not turn into entries.
            byte[] body = "[{\"message\": [\"Ивент начался: Анархия 101\", \"До следующего ивента:0сек Анархия 102\"]}]"
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        odd.start();
        // These drags are created apart from the HUD and given a null module, so the two panels
        // can be measured alone.
        Dragging unmatchedDrag = new Dragging(null, "unmatched", 0, 0), downDrag = new Dragging(null, "down", 0, 0);
        EventsRenderer unmatched = new EventsRenderer(unmatchedDrag), down = new EventsRenderer(downDrag);
        // The unmatched panel must get one successful answer before the server stops. The down
        // panel is registered only afterwards, so it never receives an answer.
        client().getEventBus().register(unmatched);
        try {
            assertTrue(frameUntil(() -> (long) field(unmatched, "lastSuccessfulFetch") > 0, 5000));
            odd.stop(0);
            client().getEventBus().register(down);
            // The condition is always false, so this simply runs frames for 2.5 seconds.
            frameUntil(() -> false, 2500);
            // the status line, no rows: 16.5 header + 6.5 + 5 - 2; "No events" after an answer, "Loading" before any
            assertEquals(26, unmatchedDrag.getHeight());
            assertEquals(26, downDrag.getHeight());
            assertEquals(List.of(), entries(unmatched));
            // A value of 0 means the panel never completed a fetch.
            assertEquals(0L, field(down, "lastSuccessfulFetch"));
        } finally {
            client().getEventBus().unregister(unmatched);
            client().getEventBus().unregister(down);
            odd.stop(0);
            // Restarts the standard events server on the same port for the tests that follow.
            EventsServer.start(port);
        }
    }
}
