/*
 * Shows a draggable HUD panel that counts down to upcoming events, fed by a background poll of an
 * HTTP endpoint. The first render call starts a two-thread scheduler. One task fetches JSON every
 * two seconds and merges the parsed countdowns into the shared events list. The other task
 * decrements every countdown once a second, then prunes, sorts and caps the list. Both tasks and
 * render lock on that list, so each frame reads a consistent set. When no row qualifies for
 * display, the panel shows a loading, empty or connection status line instead.
 */
package client.display.hud.impl;

import client.display.hud.ElementRenderer;
import client.events.EventRenderer2D;
import client.main.module.impl.visuals.HUD;
import client.util.display.render.ColorUtil;
import client.util.display.render.font.Fonts;
import client.util.display.text.GradientUtil;
import client.util.drag.Dragging;
import client.util.player.projections.BetterText;

import com.google.common.eventbus.Subscribe;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.blaze3d.matrix.MatrixStack;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.util.text.ITextComponent;

public class EventsRenderer implements ElementRenderer {

    /**
     * Supplies the panel position each frame and receives the width and height computed in render.
     */
    private final Dragging dragging;
    private float width;
    private float height;
    private float headerHeight;
    private float eventsHeight;
    private float spacingGap = 1f;


    /**
     * Read once at class load; the events.url system property overrides the default endpoint.
     */
    private static final String eventsUrl = System.getProperty("events.url", "http://203.0.113.10:5000/events");
    /**
     * Group 1 captures the seconds until the next event and group 2 the anarchy number. find()
     * lets the phrase sit inside a longer message.
     */
    private static final Pattern countdownPattern = Pattern.compile("До следующего ивента:(\\d+)сек Анархия (\\d+)");
    /**
     * Together with maxUnplannedEvents this caps the stored list at 55 entries, and it is also the
     * exact planned count at which render shows zero-second rows.
     */
    private static final int maxPlannedEvents = 5;

    private static final int maxUnplannedEvents = 50;

    /**
     * Guarded by synchronizing on the list itself. Its contents are replaced in place so the lock
     * object never changes.
     */
    private final List<EventInfo> events = new ArrayList<>();
    // written by the countdown task and by the fetch's parse, on different threads
    private final Map<String, Integer> lowestSecondsMap = new ConcurrentHashMap<>();
    private final ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(2);
    private boolean isInitialized = false;
    /**
     * Start time of the last fetch attempt, used to allow at most one start per second.
     */
    private long lastUpdateTime = 0;
    /**
     * Zero means no fetch has succeeded yet; render uses this to choose between "Loading" and "No
     * events".
     */
    private long lastSuccessfulFetch = 0;
    /**
     * The request runs on another thread, so the scheduled task returns at once. This flag keeps a
     * new request from starting while one is still pending.
     */
    private boolean fetchInProgress = false;


    private final BetterText betterText = new BetterText(List.of("...","...","..."), 100);

    /**
     * Called from render; the flag ensures the tasks are scheduled only on the first frame.
     * Fetching starts immediately and counting down starts one second later.
     */
    private void initialize() {
        if (isInitialized) return;
        isInitialized = true;
        scheduler.scheduleAtFixedRate(this::fetchEvents, 0, 2, TimeUnit.SECONDS);
        scheduler.scheduleAtFixedRate(this::updateCountdown, 1, 1, TimeUnit.SECONDS);
    }

    private void updateCountdown() {
        synchronized (events) {
            // Works on a copy, but the EventInfo objects are shared, so the decrements below
            // change the same objects the render thread reads.
            List<EventInfo> updatedEvents = new ArrayList<>(events);

            for (EventInfo event : updatedEvents) {
                event.decrementSeconds();
                String eventName = event.getName();
                int currentSeconds = event.getSeconds();

                // Keeps the smallest seconds value seen per event name.
                lowestSecondsMap.compute(eventName, (k, v) ->
                        v == null || currentSeconds < v ? currentSeconds : v);
            }

            // Удаление ивентов с секундами <= 0 после 5 секунд
            long now = System.currentTimeMillis();
            // An entry is dropped only once it is at zero and more than 5 seconds have passed
            // since its object was created. For example, an entry created at 3 seconds reaches
            // zero after three ticks but stays, shown as a zero-second row, until it is 5 seconds
            // old.
            updatedEvents.removeIf(event ->
                    event.getSeconds() <= 0 && (now - event.getCreationTime() > 5000));

            // Сортировка по времени
            updatedEvents.sort(Comparator.comparingInt(EventInfo::getSeconds));

            // Ограничение количества событий (5 запланированных + 50 незапланированных)
            if (updatedEvents.size() > (maxPlannedEvents + maxUnplannedEvents)) {
                // Keeps the 55 entries with the fewest seconds, because the list was just sorted
                // ascending.
                updatedEvents = new ArrayList<>(
                        updatedEvents.subList(0, maxPlannedEvents + maxUnplannedEvents));
            }

            events.clear();
            events.addAll(updatedEvents);
        }
    }

    private void fetchEvents() {
        if (fetchInProgress) return;
        long currentTime = System.currentTimeMillis();
        // With the two-second schedule this one-second throttle matters only if a run is delayed.
        if (currentTime - lastUpdateTime < 1000) return;
        fetchInProgress = true;
        lastUpdateTime = currentTime;
        // Runs on the common fork-join pool, not a scheduler thread.
        CompletableFuture.runAsync(() -> {
            HttpURLConnection connection = null;
            try {
                URL url = new URL(eventsUrl);
                connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("GET");
                connection.setConnectTimeout(3000);
                connection.setReadTimeout(3000);
                int responseCode = connection.getResponseCode();
                // Any other status code is ignored and does not refresh lastSuccessfulFetch, so
                // the data can turn stale.
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    BufferedReader reader = new BufferedReader(
                            new InputStreamReader(connection.getInputStream()));
                    StringBuilder response = new StringBuilder();
                    String line;
                    while ((line = reader.readLine()) != null) {
                        // Lines are joined with no separator; this is harmless for JSON.
                        response.append(line);
                    }
                    reader.close();
                    parseEvents(response.toString());
                    lastSuccessfulFetch = System.currentTimeMillis();
                }
            } catch (Exception e) {
                System.err.println("Error fetching events: " + e.getMessage());
            } finally {
                if (connection != null) connection.disconnect();
                // Reset in finally so a failed request does not block later fetches.
                fetchInProgress = false;
            }
        });
    }

    /**
     * Expects a top-level JSON array. Only the first object's "message" array of strings is read,
     * and messages that do not match the pattern are skipped.
     */
    private void parseEvents(String jsonResponse) {
        try {
            List<EventInfo> newEvents = new ArrayList<>();
            Gson gson = new Gson();
            JsonArray jsonArray = gson.fromJson(jsonResponse, JsonArray.class);
            if (jsonArray != null && jsonArray.size() > 0) {
                JsonObject eventData = jsonArray.get(0).getAsJsonObject();
                JsonArray messages = eventData.getAsJsonArray("message");
                if (messages != null) {
                    for (JsonElement messageElement : messages) {
                        String message = messageElement.getAsString();
                        Matcher matcher = countdownPattern.matcher(message);
                        if (matcher.find()) {
                            int seconds = Integer.parseInt(matcher.group(1));
                            String anarchyNumber = matcher.group(2);
                            String eventName = "/an" + anarchyNumber;
                            // A zero countdown is not added, and its name is removed from
                            // lowestSecondsMap.
                            if (seconds > 0) {
                                lowestSecondsMap.put(eventName, seconds);
                                newEvents.add(new EventInfo(eventName, seconds));
                            } else {
                                lowestSecondsMap.remove(eventName);
                            }
                        }
                    }
                }
            }

            // Сортируем новые события
            newEvents.sort(Comparator.comparingInt(EventInfo::getSeconds));

            // Merges by name, so an event already in the list keeps its object, its creation time
            // and its running countdown.
            synchronized (events) {
                Map<String, EventInfo> eventMap = new HashMap<>();
                // Сохраняем существующие события
                for (EventInfo event : events) {
                    eventMap.put(event.getName(), event);
                }
                // Обновляем или добавляем новые
                for (EventInfo newEvent : newEvents) {
                    EventInfo existingEvent = eventMap.get(newEvent.getName());
                    // Seconds only ever go down here. If an existing entry has 40 and the fetch
                    // says 42, it stays at 40; if the fetch says 35, it becomes 35.
                    if (existingEvent != null) {
                        // Обновляем время только если оно стало меньше
                        existingEvent.setSeconds(Math.min(existingEvent.getSeconds(),
                                newEvent.getSeconds()));
                    } else {
                        // Добавляем новое событие
                        eventMap.put(newEvent.getName(), newEvent);
                    }
                }
                // Преобразуем в список, сортируем и ограничиваем до 55
                List<EventInfo> mergedEvents = new ArrayList<>(eventMap.values());
                mergedEvents.sort(Comparator.comparingInt(EventInfo::getSeconds));
                if (mergedEvents.size() > (maxPlannedEvents + maxUnplannedEvents)) {
                    mergedEvents = mergedEvents.subList(0, maxPlannedEvents + maxUnplannedEvents);
                }

                events.clear();
                events.addAll(mergedEvents);
            }

        } catch (Exception e) {
            // A failure before the merge block leaves events unchanged, though lowestSecondsMap
            // may already hold some of the new values.
            print("Error parsing events: " + e.getMessage());
        }
    }

    @Subscribe
    @Override
    public void render(EventRenderer2D event) {

        // Advanced every frame; its output is appended to the "Loading" text.
        betterText.update();

        if (!isInitialized) initialize();
        MatrixStack ms = event.getMatrixStack();
        float posX = dragging.getX();
        float posY = dragging.getY();
        float fontSize = 6.5f;
        float padding = 5f;
        float maxWidth = Fonts.regular_medium.getWidth("Events", fontSize) + padding * 2;
        eventsHeight = 0;

        List<EventInfo> plannedEvents = new ArrayList<>();
        List<EventInfo> unplannedEvents = new ArrayList<>();

        // Rows are copied out under the lock so that drawing does not hold it. Positive countdowns
        // count as planned and zero ones as unplanned.
        synchronized (events) {
            for (EventInfo e : events) {
                if (e.getSeconds() > 0) {
                    plannedEvents.add(e);
                } else if (e.getSeconds() == 0) {
                    unplannedEvents.add(e);
                }
            }
        }

        // Сортировки
        plannedEvents.sort(Comparator.comparingInt(EventInfo::getSeconds));
        unplannedEvents.sort(Comparator.comparing(EventInfo::getName));


        int plannedCount = plannedEvents.size();
        int unplannedCount = unplannedEvents.size();

        List<EventInfo> currentEvents = new ArrayList<>();

        // Zero-second rows appear only when there are exactly five planned rows. With five planned
        // and three at zero, eight rows are shown. With four or seven planned, only the first four
        // or five planned rows show, and the zero-second rows are hidden.
        if (plannedCount == maxPlannedEvents) {
            currentEvents.addAll(plannedEvents.subList(0, maxPlannedEvents));
            int unplannedToShow = Math.min(maxUnplannedEvents, unplannedCount);
            currentEvents.addAll(unplannedEvents.subList(0, unplannedToShow));
        } else {
            int toShow = Math.min(maxPlannedEvents, plannedCount);
            currentEvents.addAll(plannedEvents.subList(0, toShow));
        }


        // Stale means at least one fetch has succeeded, but the last success was over 10 seconds
        // ago.
        boolean dataStale = System.currentTimeMillis() - lastSuccessfulFetch > 10000
                && lastSuccessfulFetch > 0;

        if (currentEvents.isEmpty()) {
            String statusText = lastSuccessfulFetch == 0
                    ? "Loading" + betterText.getOutput()
                    : "No events";
            // The stale message overrides both the loading and the empty text.
            if (dataStale) statusText = "Connection to host";
            float statusWidth = Fonts.regular_medium.getWidth(statusText, fontSize) + padding * 2;

            maxWidth = Math.max(maxWidth, statusWidth);
            headerHeight = fontSize + padding * 2;
            // With fontSize 6.5 and padding 5, the header is 16.5 and the panel is 16.5 + 6.5 + 5
            // - 2 = 26 tall.
            height = headerHeight + fontSize + padding - 2;
            // The panel is never narrower than 80, however short the text.
            width = Math.max(maxWidth, 80);
            dragging.setWidth(width);
            dragging.setHeight(height);

            HUD.drawClientRect(posX, posY, width, height, ms, 5f);
            ITextComponent title = GradientUtil.gradient("Events",
                    ColorUtil.rgb(190, 190, 190),
                    ColorUtil.rgb(70, 70, 70));
            Fonts.regular_medium.drawCenteredText(ms, title,
                    posX + 15, posY + 4, 6.5f, 255, .05f);
            Fonts.regular_medium.drawText(ms, statusText,
                    posX + 2 + width / 3.5f, posY - 8 + headerHeight + padding,
                    dataStale ? ColorUtil.rgba(255, 100, 100, 255) : ColorUtil.rgb(170, 170, 170),
                    6.5f, .05f);
            return;
        }

        maxWidth = Fonts.regular_medium.getWidth("Events", fontSize) + padding * 2;
        eventsHeight = 0;

        for (EventInfo entry : currentEvents) {
            String eventText = entry.getName() + " : " + entry.getSeconds() + " sec";
            float textWidth = Fonts.regular_medium.getWidth(eventText, fontSize) + padding * 2;
            if (textWidth > maxWidth) maxWidth = textWidth;
            // Each row adds 11.5. Three rows give 34.5, making the panel 16.5 + 1 + 34.5 - 2 = 50
            // tall.
            eventsHeight += fontSize + padding;
        }

        width = Math.max(maxWidth, 80);
        headerHeight = fontSize + padding * 2;
        height = headerHeight + spacingGap + eventsHeight - 2;
        dragging.setWidth(width);
        dragging.setHeight(height);
        ITextComponent title = GradientUtil.gradient("Events",
                ColorUtil.rgb(190, 190, 190),
                ColorUtil.rgb(70, 70, 70));
        // The background starts 5 units left of the drag position, unlike the empty-state panel.
        HUD.drawClientRect(posX - 5f, posY, width, height, ms, 5f);
        Fonts.regular_medium.drawCenteredText(ms, title,
                posX + 15, posY + 4, 6.5f, 255, .05f);

        float currentY = posY + headerHeight - 2;
        for (EventInfo entry : currentEvents) {
            // Only this string is drawn. It combines the name and the remaining seconds.
            String name = entry.getName() + " » " + entry.getSeconds() + " секунд";
            String timeText = ": " + entry.getSeconds() + " секунд";
            float maxTimeWidth = 25;
            float nameX = posX + padding - 1;
            float timeX = nameX + maxTimeWidth + 4;
            int color;
            // At 10 seconds or fewer the row pulses. The sine has a one-second period and maps to
            // an alpha from 100 to 255; at mid-wave, 100 + 77.5 truncates to 177.
            if (entry.getSeconds() <= 10) {
                long time = System.currentTimeMillis();
                float frequency = 2.0f;
                float alphaWave = (float) ((Math.sin((time / 1000.0) * frequency * Math.PI) + 1.0) / 2.0);
                int alpha = (int)(100 + (155 * alphaWave));
                color = ColorUtil.rgba(255, 135, 135, alpha);
            } else if (entry.getSeconds() <= 10) {
                color = ColorUtil.rgba(255, 135, 135, 255);
            } else {
                // Rows with more than 10 seconds are drawn in opaque grey.
                color = ColorUtil.rgba(200, 200, 200, 255);
            }
            Fonts.regular_medium.drawText(ms, name, nameX, currentY, color, 6.5f, .05f);
            currentY += fontSize + padding;
        }
    }

    /**
     * Only stores the drag handle. Nothing is fetched or scheduled until the first render.
     */
    public EventsRenderer(Dragging dragging) {
        this.dragging = dragging;
    }

    /**
     * Mutable countdown entry. The scheduler threads change its seconds while holding the events
     * lock.
     */
    private static class EventInfo {
        private final String name;
        private int seconds;
        private final long creationTime;

        public EventInfo(String name, int seconds) {
            this.name = name;
            this.seconds = seconds;
            // Fixed when the object is created; the merge keeps existing objects, so an entry's
            // age counts from its first appearance.
            this.creationTime = System.currentTimeMillis();
        }

        public String getName() { return name; }

        public int getSeconds() { return seconds; }

        public void setSeconds(int seconds) {
            this.seconds = seconds;
        }

        public void decrementSeconds() {
            // Stops at zero, so a countdown never goes negative and then waits for the age-based
            // removal.
            if (seconds > 0) seconds--;
        }

        public long getCreationTime() {
            return creationTime;
        }
    }
}
