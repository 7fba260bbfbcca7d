/*
 * Keeps the named draggable elements, routes mouse events to them and stores their positions in
 * drags.json in the client directory. Elements have to be put into draggables before load() for
 * saved positions to be applied; names in the file with no registered element are ignored. Every
 * mouse release writes all positions back.
 */
package client.util.drag;

import client.main.Client;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

public class DragManager {
    /**
     * Insertion order decides which element gets a click first and the key order in the written
     * file.
     */
    public static LinkedHashMap<String, Dragging> draggables = new LinkedHashMap<>();

    private static File file() {
        return new File(Client.getInstance().getDirectory(), "drags.json");
    }

    public static void load() {
        File file = file();
        // With no saved file the positions given at construction stay.
        if (!file.exists()) return;
        try {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(Files.readString(file.toPath())).getAsJsonObject().entrySet()) {
                Dragging drag = draggables.get(e.getKey());
                if (drag == null) continue;
                JsonObject pos = e.getValue().getAsJsonObject();
                drag.setX(pos.get("x").getAsFloat());
                drag.setY(pos.get("y").getAsFloat());
            }
        } catch (IOException | RuntimeException e) {
            System.err.println("DragManager: cannot read " + file + ": " + e);
        }
    }

    public static void save() {
        JsonObject root = new JsonObject();
        draggables.forEach((name, drag) -> {
            JsonObject pos = new JsonObject();
            pos.addProperty("x", drag.getX());
            pos.addProperty("y", drag.getY());
            root.add(name, pos);
        });
        try {
            Files.writeString(file().toPath(), new GsonBuilder().setPrettyPrinting().create().toJson(root));
        } catch (IOException e) {
            System.err.println("DragManager: cannot write drags.json: " + e);
        }
    }

    public static void onClick(double mx, double my, int button) {
        // Stops at the first element in insertion order that reports dragging, so overlapping
        // elements are not both picked up.
        for (Dragging drag : draggables.values())
            if (drag.onClick(mx, my, button)) return;
    }

    public static void onDrag(double mx, double my) {
        // Every element is told; only those in the dragging state move.
        draggables.values().forEach(d -> d.onDrag(mx, my));
    }

    public static void onRelease(int button) {
        draggables.values().forEach(d -> d.onRelease(button));
        // Saves on each release, whatever the button.
        save();
    }
}
