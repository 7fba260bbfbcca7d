/*
 * Starts the game once per test JVM in a static initialiser: a temporary game directory, the
 * events server on a free port, the game instance and its example world. Tests then drive it
 * through the game's own keyboard and mouse handlers and advance it with ticks() and frames(), all
 * on the test thread. State is shared across test classes, so each test restores what it changes.
 */
package client;

import client.main.Client;
import client.main.module.api.Module;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import net.minecraft.client.MainWindow;
import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;

import org.lwjgl.glfw.GLFW;

import standin.EventsServer;

/**
 * Starts the stand-in game once for every test class, as the launcher does: the events server, the window,
 * the client, the example world. Input goes through the game's own key and mouse handlers.
 */
public abstract class ClientTest {
    protected static final EventsServer events;
    protected static final Minecraft mc;

    static {
        try {
            // Points the game directory at a new temp folder so tests write configs there; it has
            // to be set before the game is built.
            System.setProperty("mc.gameDir", Files.createTempDirectory("litka-test").toString());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // Port 0 lets the server pick a free port; its URL is published as a property before the
        // game starts.
        events = EventsServer.start(0);
        System.setProperty("events.url", events.getUrl());
        mc = new Minecraft();
        Main.createWorld(mc);
    }

    protected static Client client() {
        return Client.getInstance();
    }

    protected static <T extends Module> T module(Class<T> type) {
        // First registered module of the type; throws NoSuchElementException when none is
        // registered.
        return client().getModuleManager().getModules().stream().filter(type::isInstance).map(type::cast).findFirst().orElseThrow();
    }

    protected static void press(int key) {
        // A full press and release, so handlers reacting to either edge both run.
        mc.keyboardListener.onKey(key, 0, GLFW.GLFW_PRESS, 0);
        mc.keyboardListener.onKey(key, 0, GLFW.GLFW_RELEASE, 0);
    }

    protected static void type(String text) {
        // Sends each UTF-16 char as a typed character, as text input does.
        text.chars().forEach(c -> mc.keyboardListener.onChar(c, 0));
    }

    /** Moves the mouse to a point in scaled (GUI) coordinates. */
    protected static void move(double x, double y) {
        MainWindow window = mc.getMainWindow();
        // Scaled to window pixels: at 854 wide with a scaled width of 427, x 100 becomes 200.
        mc.mouseHelper.onMove(x * window.getWidth() / window.getScaledWidth(), y * window.getHeight() / window.getScaledHeight());
    }

    protected static void click(double x, double y, int button) {
        move(x, y);
        // Moves first, so the click lands at the given point.
        mc.mouseHelper.onButton(button, GLFW.GLFW_PRESS);
        mc.mouseHelper.onButton(button, GLFW.GLFW_RELEASE);
    }

    protected static void ticks(int count) {
        for (int i = 0; i < count; i++) mc.runTick();
    }

    protected static void frames(int count) {
        for (int i = 0; i < count; i++) mc.runFrame();
    }
}
