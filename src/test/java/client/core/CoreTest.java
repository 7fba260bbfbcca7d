/*
 * Exercises three client behaviours through simulated input on the shared ClientTest harness. A
 * key bind toggles a module and posts a notification. Setting values are clamped, rounded and
 * shown or hidden by other settings. A HUD element dragged on the chat screen keeps its position
 * through drags.json and a reload. Modules, settings and draggables are shared between tests, so
 * each test records what it changes and puts it back in a finally block.
 */
package client.core;

import static org.junit.jupiter.api.Assertions.*;

import client.ClientTest;
import client.main.module.api.NotifyNigt;
import client.main.module.impl.movement.Elytratarget;
import client.main.module.impl.movement.Flight;
import client.main.module.impl.movement.Sprint;
import client.main.module.impl.visuals.HUD;
import client.main.module.settings.Setting;
import client.main.module.settings.impl.SliderSetting;
import client.util.drag.DragManager;
import client.util.drag.Dragging;

import com.google.gson.JsonParser;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class CoreTest extends ClientTest {
    /**
     * Returns the text of the last entry in the manager's private notifications list, read by
     * reflection together with the entry's private getText method. It assumes the list is not
     * empty, since an empty list makes list.get(-1) throw.
     */
    private static String lastNotification() throws Exception {
        Field f = NotifyNigt.NOTIFICATION_MANAGER.getClass().getDeclaredField("notifications");
        f.setAccessible(true);
        List<?> list = (List<?>) f.get(NotifyNigt.NOTIFICATION_MANAGER);
        Object last = list.get(list.size() - 1);
        Method text = last.getClass().getDeclaredMethod("getText");
        text.setAccessible(true);
        return (String) text.invoke(last);
    }

    @Test
    void bindKeyTogglesModuleWithNotification() throws Exception {
        Sprint sprint = module(Sprint.class);
        // The bind is set to K so that press(K) goes through the game's key handling. The finally
        // block disables the module and sets the bind back to 0 so later tests start unbound.
        sprint.setBind(GLFW.GLFW_KEY_K);
        try {
            press(GLFW.GLFW_KEY_K);
            assertTrue(sprint.isEnabled());
            assertEquals("Sprint Включена", lastNotification());
            // A second press of the same key reverses the toggle, and the notification text
            // changes with it.
            press(GLFW.GLFW_KEY_K);
            assertFalse(sprint.isEnabled());
            assertEquals("Sprint Выключена", lastNotification());
        } finally {
            sprint.setEnabled(false);
            sprint.setBind(0);
        }
    }

    @Test
    void settingsClampSnapAndFollowOtherSettings() {
        Flight flight = module(Flight.class);
        // Index 1 of Flight's settings is taken as the speed setting. Its visibility follows the
        // mode: it is visible in "Motion", hidden in "funtime" and visible again on switching
        // back.
        Setting<?> speed = flight.getSettings().get(1);
        assertTrue(flight.mode.is("Motion"));
        assertTrue(speed.visible.get());
        flight.mode.set("funtime");
        assertFalse(flight.mode.is("Motion"));
        assertFalse(speed.visible.get());
        flight.mode.set("Motion");
        assertTrue(speed.visible.get());

        Elytratarget et = module(Elytratarget.class);
        SliderSetting boost = et.Fireworkbust, over = et.Peregonblock;
        float boostDef = boost.get();
        try {
            // Out-of-range values are clamped: 3 becomes the maximum 2 and 0 becomes the minimum
            // 1.5. 1.734 reads back as 1.73, so values land on two decimals.
            boost.set(3f);
            assertEquals(2f, boost.get());
            boost.set(0f);
            assertEquals(1.5f, boost.get());
            boost.set(1.734f);
            assertEquals(1.73f, boost.get(), 1e-4);
            // Peregonblock caps 3.4 at 3. It stays hidden until the "Перегонять" option in modes
            // is switched on.
            over.set(3.4f);
            assertEquals(3f, over.get());
            assertFalse(over.visible.get());
            et.modes.getValueByName("Перегонять").set(true);
            assertTrue(over.visible.get());
        } finally {
            et.modes.getValueByName("Перегонять").set(false);
            boost.set(boostDef);
            // This setting is put back to 2 rather than to a recorded value.
            over.set(2f);
        }
    }

    @Test
    void dragPositionSurvivesRestart() throws Exception {
        HUD hud = module(HUD.class);
        boolean wasOn = hud.isEnabled();
        hud.setEnabled(true);
        Dragging mark = DragManager.draggables.get("WaterMark");
        float x0 = mark.getX(), y0 = mark.getY();
        try {
            frames(1);
            // T opens the chat screen, where HUD elements can be dragged. The pointer is pressed
            // over the element, moved by 40 by 30, then released.
            press(GLFW.GLFW_KEY_T);
            move(12, 12);
            mc.mouseHelper.onButton(GLFW.GLFW_MOUSE_BUTTON_LEFT, GLFW.GLFW_PRESS);
            move(52, 42);
            mc.mouseHelper.onButton(GLFW.GLFW_MOUSE_BUTTON_LEFT, GLFW.GLFW_RELEASE);
            assertEquals(48, mark.getX(), 0.01);
            assertEquals(38, mark.getY(), 0.01);
            // The drop is written straight to drags.json in the client directory, under the
            // element's name.
            File file = new File(client().getDirectory(), "drags.json");
            assertEquals(48, JsonParser.parseString(Files.readString(file.toPath())).getAsJsonObject()
                    .getAsJsonObject("WaterMark").get("x").getAsFloat(), 0.01);

            // A new Dragging is created under the same name with a starting place of 8,8. load()
            // must replace that with the saved 48,38, as a restart would.
            Dragging fresh = client().createDrag(hud, "WaterMark", 8, 8);
            DragManager.load();
            assertEquals(48, fresh.getX(), 0.01);
            assertEquals(38, fresh.getY(), 0.01);
        } finally {
            mc.displayGuiScreen(null);
            // The original drag is put back into the map in case createDrag replaced it. save()
            // then rewrites drags.json with the old position.
            DragManager.draggables.put("WaterMark", mark);
            mark.setX(x0);
            mark.setY(y0);
            DragManager.save();
            hud.setEnabled(wasOn);
        }
    }
}
