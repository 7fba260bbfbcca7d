/*
 * Tests the alt list screen through real clicks and typing: adding typed and random names,
 * switching the session by clicking a cell, removing with the button and right-click, and ignoring
 * clicks on a cell's clipped part. Every test reads the alt file back through restart() to check
 * the change reached disk. Session and list are captured per test instance and restored after each
 * test, along with the file.
 */
package client.alt;

import static org.junit.jupiter.api.Assertions.*;

import client.ClientTest;
import client.display.mainmenu.Alt;
import client.main.config.AltConfig;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.Session;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

/** Screen layout at 427x240 scaled: input field at y 210, buttons at y 250, alt cells 136x45 from (73.5, 3), 146/55 apart. */
class AltScreenTest extends ClientTest {
    /**
     * Field initialisers run for each test's new instance, so these hold the state before the
     * test.
     */
    private final Session session = mc.session;
    private final List<Alt> alts = client().getAltScreen().alts;

    @BeforeEach
    void open() {
        mc.displayGuiScreen(client().getAltScreen());
        // One frame lays the screen out before any click.
        frames(1);
    }

    @AfterEach
    void close() {
        mc.displayGuiScreen(null);
        mc.session = session;
        alts.clear();
        // Rewrites the alt file with the cleared list so no names reach the next test.
        AltConfig.updateFile();
    }

    private static void add(String name) {
        // Focuses the input field and confirms with Enter.
        click(100, 220, 0);
        type(name);
        press(GLFW.GLFW_KEY_ENTER);
    }

    /** Reads the file back as a restart does and checks it holds the same list with the same dates. */
    private List<String> restart() {
        // Copy taken before the list is cleared and reloaded.
        List<Alt> before = new ArrayList<>(alts);
        alts.clear();
        AltConfig.load();
        assertEquals(before.size(), alts.size());
        for (int i = 0; i < alts.size(); i++) assertEquals(before.get(i).creationDate, alts.get(i).creationDate);
        return alts.stream().map(a -> a.name).toList();
    }

    @Test
    void typedNameIsAddedOnEnterUnlessTooShort() {
        // Two characters are too short and must not be added.
        add("ab");
        add("Steve_1");
        assertEquals(List.of("Steve_1"), restart());
    }

    @Test
    void randomNickAddsValidNewName() {
        // The random-name button; pressed twice to check two different names come out.
        click(100, 260, 0);
        click(100, 260, 0);
        List<String> names = restart();
        assertEquals(2, names.size());
        assertNotEquals(names.get(0), names.get(1));
        names.forEach(n -> assertTrue(n.matches("\\w{3,16}"), n));
    }

    @Test
    void clicksOnAltsSwitchClearAndDelete() {
        add("Alpha");
        add("Bravo");
        add("Charlie");
        // Second cell of the first row (x 219.5 to 355.5), which holds Bravo.
        click(250, 20, 0);
        assertEquals("Bravo", mc.session.getUsername());
        frames(1);
        // The button at x 280 removes the selected alt.
        click(280, 260, 0);
        assertEquals(List.of("Alpha", "Charlie"), restart());
        // Right-click on the same cell, now holding Charlie, deletes it.
        click(250, 20, 1);
        assertEquals(List.of("Alpha"), restart());
        click(100, 20, 0);
        assertEquals("Alpha", mc.session.getUsername());
    }

    @Test
    void clippedPartOfACellTakesNoClick() {
        // Seven names in two columns put Golf in the fourth row, y 168 to 213, across the clip
        // edge.
        for (String name : List.of("Alpha", "Bravo", "Charlie", "Delta", "Echo", "Foxtrot", "Golf")) add(name);
        frames(1);
        click(100, 200, 1); // under the list's clip edge at 191, where the lower half of Golf's cell lies
        assertEquals(7, restart().size());
        // Within the visible part of Golf's cell, so the right-click deletes it.
        click(100, 180, 1);
        assertFalse(restart().contains("Golf"));
    }
}
