package client.main.config;

import client.display.mainmenu.Alt;
import client.main.Client;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.LocalDateTime;
import java.util.List;

public class AltConfig {
    private static File file() {
        return new File(Client.getInstance().getDirectory(), "alts.json");
    }

    public static void updateFile() {
        JsonArray array = new JsonArray();
        for (Alt alt : Client.getInstance().getAltScreen().alts) {
            JsonObject o = new JsonObject();
            o.addProperty("name", alt.name);
            o.addProperty("creationDate", alt.creationDate.toString());
            array.add(o);
        }
        try {
            Files.writeString(file().toPath(), new GsonBuilder().setPrettyPrinting().create().toJson(array));
        } catch (IOException e) {
            System.err.println("AltConfig: cannot write alts.json: " + e);
        }
    }

    public static void load() {
        File file = file();
        if (!file.exists()) return;
        List<Alt> alts = Client.getInstance().getAltScreen().alts;
        try {
            for (JsonElement e : JsonParser.parseString(Files.readString(file.toPath())).getAsJsonArray()) {
                JsonObject o = e.getAsJsonObject();
                Alt alt = new Alt(o.get("name").getAsString());
                alt.creationDate = LocalDateTime.parse(o.get("creationDate").getAsString());
                alts.add(alt);
            }
        } catch (IOException | RuntimeException e) {
            System.err.println("AltConfig: cannot read " + file + ": " + e);
        }
    }
}
