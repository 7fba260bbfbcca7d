/*
 * Checks rendering and hit-testing in the HUD and menus. A rounded rectangle is drawn with face
 * culling on and read back from the framebuffer. The coordinates element's drag width must follow
 * its text. Theme's mode options must wrap onto new lines and still take clicks. A custom colour
 * set through the picker must reach ColorUtil, and a button must accept clicks on its exact edge.
 * The menu is opened, scrolled, expanded and clicked through DropDownTest's static helpers, and
 * restore resets the theme mode and colour and closes the menu after each test.
 */
package client.draw;

import static client.dropdown.DropDownTest.*;
import static org.junit.jupiter.api.Assertions.*;

import client.ClientTest;
import client.display.dropdown.components.ModuleComponent;
import client.display.dropdown.impl.Component;
import client.display.mainmenu.AltScreen;
import client.dropdown.DropDownTest;
import client.main.config.AltConfig;
import client.main.module.impl.misc.Theme;
import client.main.module.impl.visuals.HUD;
import client.util.display.render.ColorUtil;
import client.util.display.render.RenderUtil;
import client.util.display.render.font.Fonts;
import client.util.drag.DragManager;
import client.util.drag.Dragging;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.nio.ByteBuffer;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.BufferUtils;
import org.lwjgl.glfw.GLFW;
import org.lwjgl.opengl.GL11;

class DrawingTest extends ClientTest {
    @AfterEach
    void restore() throws Exception {
        Theme.ThemeMode.set("Литка");
        Theme.colorc.set(-1);
        // closeMenu is an instance method, so a throwaway DropDownTest instance is made to call
        // it.
        new DropDownTest().closeMenu();
    }

    @Test
    void roundedRectShowsUnderFaceCulling() {
        // With culling on, triangles wound the other way are discarded, so a shape built with the
        // wrong winding would leave the background showing.
        assertTrue(GL11.glIsEnabled(GL11.GL_CULL_FACE), "the game draws with culling on");
        mc.getFramebuffer().bindFramebuffer(true);
        mc.gameRenderer.setupOverlayRendering();
        GL11.glClearColor(0, 0, 0, 1);
        GL11.glClear(GL11.GL_COLOR_BUFFER_BIT);
        RenderUtil.drawRoundedRect(10, 10, 40, 20, 6, 0xFFFF0000);
        ByteBuffer pixel = BufferUtils.createByteBuffer(4);
        // Samples one pixel at GUI point (30, 20), inside the rectangle and away from its rounded
        // corners. GUI units are doubled to framebuffer pixels, and y is flipped because
        // glReadPixels counts rows from the bottom.
        GL11.glReadPixels(30 * 2, mc.getFramebuffer().framebufferHeight - 20 * 2, 1, 1, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, pixel);
        // Masking with 255 turns the signed bytes into 0..255 channel values.
        assertEquals(List.of(255, 0, 0), List.of(pixel.get(0) & 255, pixel.get(1) & 255, pixel.get(2) & 255), "fill read back");
        // Drawn over the red rectangle at the same place, so the sampled point must read pure
        // blue, with the red underneath fully covered.
        HUD.drawCustomRect(10, 10, 40, 20, new MatrixStack(), 6, 0xFF00FF00, 0xFF0000FF, 0xFF0000FF);
        GL11.glReadPixels(30 * 2, mc.getFramebuffer().framebufferHeight - 20 * 2, 1, 1, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, pixel);
        assertEquals(List.of(0, 0, 255), List.of(pixel.get(0) & 255, pixel.get(1) & 255, pixel.get(2) & 255), "custom rect in its own fill");
    }

    @Test
    void coordsDragWidthFollowsText() {
        HUD hud = module(HUD.class);
        Dragging drag = DragManager.draggables.get("TargetHUD422");
        // The player's position is saved and restored in finally, because the test moves the
        // player.
        double x = mc.player.getPosX(), y = mc.player.getPosY(), z = mc.player.getPosZ();
        hud.setEnabled(true);
        try {
            mc.player.setPosition(1, y, 1);
            frames(1);
            float small = drag.getWidth();
            // Coordinates with five digits and a minus sign lengthen the text, and the drag width
            // must grow by more than 20 units.
            mc.player.setPosition(-12345, y, -67890);
            frames(1);
            assertTrue(drag.getWidth() > small + 20, small + " -> " + drag.getWidth());
        } finally {
            hud.setEnabled(false);
            mc.player.setPosition(x, y, z);
        }
    }

    @Test
    void themeModesWrapAndWrappedOptionTakesClick() throws Exception {
        ModuleComponent row = row(module(Theme.class));
        expand(row);
        Component modes = row.getComponents().get(0);
        float off = 0, line = 0;
        for (String s : Theme.ThemeMode.strings) {
            float w = Fonts.regular_medium.getWidth(s, 6.5f) + 2;
            if (off + w >= modes.getWidth() - 10) {
                off = 0;
                line += 8;
            }
            if (s.equals("Своя")) break;
            off += w;
        }
        // "Своя" must sit below the first line, and the component must have grown by at least
        // those extra lines over a base of 22.
        assertTrue(line > 0 && modes.getHeight() >= 22 + line, "height " + modes.getHeight());
        // Clicks "Своя" at its replayed position, offset 9 across and 13 down, which must select
        // it.
        at(modes, 9 + off, 13 + line, 0);
        assertEquals("Своя", Theme.ThemeMode.get());
    }

    @Test
    void themeColourReachesMenu() throws Exception {
        assertEquals(0xFFBAABFB, ColorUtil.getColor(0));
        Theme.ThemeMode.set("Своя");
        ModuleComponent row = row(module(Theme.class));
        expand(row);
        Component picker = row.getComponents().get(1);
        at(picker, picker.getWidth() - 11, 8, 0); // the swatch opens the picker
        frames(2);
        // Presses inside the picker and drags beyond its top-right corner before releasing. A
        // position past the area must still give pure red.
        at(picker, 10, 30, 0);
        mc.mouseHelper.onButton(0, GLFW.GLFW_PRESS);
        move((picker.getX() + picker.getWidth()) * scale(), picker.getY() * scale()); // past the top-right corner
        frames(1);
        mc.mouseHelper.onButton(0, GLFW.GLFW_RELEASE);
        at(picker, picker.getWidth() - 11, 8, 0);
        assertEquals(0xFFFF0000, Theme.colorc.get());
        // The colour ColorUtil now derives must be red with zero green and blue. Its red byte must
        // be at least 178, so a dimmed red still passes.
        int c = ColorUtil.getColor(0);
        assertEquals(0, c & 0xFFFF);
        assertTrue((c >> 16 & 255) >= 178, Integer.toHexString(c));
    }

    @Test
    void clickOnButtonEdgeHits() {
        AltScreen screen = client().getAltScreen();
        int count = screen.alts.size();
        mc.displayGuiScreen(screen);
        try {
            // "Случайный Ник" spans x 69.5..209.5, y 250..278 in the 427x240 window
            click(69.5, 250, 0);
            // The point (209.5, 278) is the button's bottom-right corner, like the top-left corner
            // clicked before it. (210, 278) lies just outside, so only two alts are added.
            click(209.5, 278, 0);
            click(210, 278, 0);
            assertEquals(count + 2, screen.alts.size());
        } finally {
            // Removes only the alts this test added, then rewrites the alt file so it matches the
            // list again.
            screen.alts.subList(count, screen.alts.size()).clear();
            AltConfig.updateFile();
            mc.displayGuiScreen(null);
        }
    }
}
