/*
 * Drives the dropdown menu as a user would and provides static helpers that DrawingTest also
 * imports. rows reads each category's component list by reflection, and scale reads the menu's
 * private scale factor. row opens the menu and scrolls a module's row into view, at clicks in menu
 * units relative to a component, and expand right-clicks a header and waits out its animation. The
 * tests cover toggling a module, boolean and bind settings inside an expanded row, middle-click
 * bind capture, hidden rows ignoring clicks and slider drags landing on a step. closeMenu runs
 * after each test and resets every row's open state and animation, scrolls back, closes the screen
 * and disables VulkanHelper.
 */
package client.dropdown;

import static org.junit.jupiter.api.Assertions.*;

import client.ClientTest;
import client.display.dropdown.DropDownScreen;
import client.display.dropdown.components.ModuleComponent;
import client.display.dropdown.impl.Component;
import client.main.module.api.Category;
import client.main.module.api.Module;
import client.main.module.impl.movement.Elytratarget;
import client.main.module.impl.player.VulkanHelper;
import client.main.module.settings.impl.BindSetting;
import client.main.module.settings.impl.BooleanSetting;
import client.main.module.settings.impl.SliderSetting;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import ru.hogoshi.Animation;

public class DropDownTest extends ClientTest {
    @SuppressWarnings("unchecked")
    public static List<ModuleComponent> rows(Category category) throws Exception {
        Field f = DropDownScreen.class.getDeclaredField("columns");
        f.setAccessible(true);
        return ((Map<Category, List<ModuleComponent>>) f.get(client().getDropDown())).get(category);
    }

    /**
     * Multiplying menu units by this factor gives the window coordinates that click and move take.
     */
    public static float scale() throws Exception {
        Method m = DropDownScreen.class.getDeclaredMethod("scale");
        m.setAccessible(true);
        return (float) m.invoke(client().getDropDown());
    }

    /** Opens the menu as a user does (Right Shift) and scrolls the module's row into the window. */
    public static ModuleComponent row(Module module) throws Exception {
        // Right Shift is pressed only when no screen is open. The assertSame checks that the press
        // opened the dropdown and not some other screen.
        if (mc.currentScreen == null) press(GLFW.GLFW_KEY_RIGHT_SHIFT);
        assertSame(client().getDropDown(), mc.currentScreen);
        // One frame lets the rows be laid out before their positions are read. orElseThrow fails
        // if the module has no row.
        frames(1);
        ModuleComponent row = rows(module.getCategory()).stream().filter(r -> r.getModule() == module).findFirst().orElseThrow();
        // Scrolls down one notch per frame until the row's top is at or above 180 window units, so
        // clicks on it land inside the window.
        while (row.getY() * scale() > 180) {
            mc.mouseHelper.onScroll(-1);
            frames(1);
        }
        return row;
    }

    /** Clicks at (dx, dy) in menu units from the component's corner. */
    public static void at(Component c, float dx, float dy, int button) throws Exception {
        click((c.getX() + dx) * scale(), (c.getY() + dy) * scale(), button);
    }

    /** Right click on the header, then frames until the settings are fully shown. */
    public static void expand(ModuleComponent row) throws Exception {
        // Button 1 is the right button. Clicking 10,10 from the corner hits the header.
        at(row, 10, 10, 1);
        assertTrue(row.isOpen());
        // The do-while always runs at least one frame. The extra frame after the animation ends
        // lets the settings be drawn at their final places before they are clicked.
        do frames(1); while (!row.getAnimation().isDone());
        frames(1);
    }

    @AfterEach
    public void closeMenu() throws Exception {
        for (Category c : Category.values()) for (ModuleComponent r : rows(c)) {
            // Row fields are reset directly. A new Animation drops any half-run open or close
            // state.
            r.open = false;
            r.animation = new Animation();
        }
        // A large upward scroll returns the list to the top, so the next row() starts scrolling
        // from the same offset.
        if (mc.currentScreen != null) mc.mouseHelper.onScroll(1000);
        mc.displayGuiScreen(null);
        vulkan.setEnabled(false);
    }

    /**
     * JUnit creates a new test instance for each test, so this field is looked up again every
     * time.
     */
    final VulkanHelper vulkan = module(VulkanHelper.class);

    @Test
    void leftClickOnRowTogglesModule() throws Exception {
        ModuleComponent row = row(vulkan);
        // A click 19.5 units down still counts as the header, and so does one 1 unit down. The two
        // clicks toggle the module on and off.
        at(row, 10, 19.5f, 0);
        assertTrue(vulkan.isEnabled());
        at(row, 10, 1, 0);
        assertFalse(vulkan.isEnabled());
    }

    @Test
    void rightClickOpensSettingsAndClickTogglesBoolean() throws Exception {
        ModuleComponent row = row(vulkan);
        // Setting index 1 and component index 1 must refer to the same option. The test relies on
        // settings and components sharing an order.
        BooleanSetting seeLoot = (BooleanSetting) vulkan.getSettings().get(1);
        Component comp = row.getComponents().get(1);
        expand(row);
        at(comp, 10, 8, 0);
        assertTrue(seeLoot.get());
        assertFalse(vulkan.isEnabled(), "a settings click is not a header click");
        at(comp, 10, 8, 0);
        assertFalse(seeLoot.get());
    }

    @Test
    void bindRowCapturesKeyAndHiddenRowTakesNoClick() throws Exception {
        Elytratarget elytra = module(Elytratarget.class);
        BooleanSetting overtake = elytra.modes.getValueByName("Перегонять");
        // Index 4 is the bind setting. Its row is visible only while "Перегонять" is on.
        BindSetting key = (BindSetting) elytra.getSettings().get(4);
        ModuleComponent row = row(elytra);
        Component keyRow = row.getComponents().get(4);
        overtake.set(true);
        try {
            expand(row);
            at(keyRow, 10, 8, 0);
            press(GLFW.GLFW_KEY_K);
            assertEquals(GLFW.GLFW_KEY_K, key.get());
            at(keyRow, 10, 8, 0);
            // DELETE during capture clears this bind to -1, whereas a module's header bind is
            // cleared to 0 in middleClickThenKeySetsBind.
            press(GLFW.GLFW_KEY_DELETE);
            assertEquals(-1, key.get());
            overtake.set(false); // hidden, though still where the last frame drew it
            // The click on the hidden row must be ignored. After the row is shown again, K must
            // leave the bind at -1, which proves no capture started.
            at(keyRow, 10, 8, 0);
            overtake.set(true);
            press(GLFW.GLFW_KEY_K);
            assertEquals(-1, key.get());
        } finally {
            overtake.set(false);
        }
    }

    @Test
    void middleClickThenKeySetsBind() throws Exception {
        ModuleComponent row = row(vulkan);
        // Button 2 is the middle button. It starts capture of the module's own key bind.
        at(row, 10, 10, 2);
        press(GLFW.GLFW_KEY_K);
        assertEquals(GLFW.GLFW_KEY_K, vulkan.getBind());
        press(GLFW.GLFW_KEY_J); // capture has ended
        assertEquals(GLFW.GLFW_KEY_K, vulkan.getBind());
        at(row, 10, 10, 2);
        press(GLFW.GLFW_KEY_DELETE);
        assertEquals(0, vulkan.getBind());
    }

    @Test
    void sliderDragLandsOnStep() throws Exception {
        ModuleComponent row = row(vulkan);
        SliderSetting range = (SliderSetting) vulkan.getSettings().get(3);
        Component bar = row.getComponents().get(3);
        expand(row);
        at(bar, 6, 14, 0); // press and release: no drag
        frames(1);
        // 30 is the value before the drag, and the finally-style reset below sets it back to 30.
        assertEquals(30, range.get());
        at(bar, 6, 14, 0);
        mc.mouseHelper.onButton(0, GLFW.GLFW_PRESS);
        // The track runs from 5 units past the bar's left edge to 5 before its right edge. The
        // pointer is moved to 37% of that length.
        float share = 0.37f, x = bar.getX() + 5 + share * (bar.getWidth() - 10);
        move(x * scale(), (bar.getY() + 14) * scale());
        frames(1);
        mc.mouseHelper.onButton(0, GLFW.GLFW_RELEASE);
        float v = range.get();
        // The value is restored before the asserts, so a failing assert does not leave the setting
        // changed.
        range.set(30f);
        assertEquals(Math.round(v), v);
        // The value must be a whole number near 5 + 0.37 × 45 = 21.65, within 1.5. This matches a
        // range of 5 to 50 that snaps to integers.
        assertEquals(5 + share * 45, v, 1.5f);
    }
}
