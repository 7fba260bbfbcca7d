package client.display.hud.impl;

import client.main.module.impl.visuals.HUD;
import client.util.display.render.ColorUtil;
import client.util.display.render.RenderUtil;
import client.util.display.render.font.Fonts;
import client.util.drag.Dragging;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.ChatScreen;

/**
 * The list panel shared by the potion, keybind, staff and scoreboard renderers: a title row, then one
 * row per entry with its left text and its right text right-aligned. An empty list is drawn only while
 * chat is open, so the panel can still be dragged.
 */
final class HudList {
    private HudList() {
    }

    static void draw(MatrixStack ms, Dragging dragging, String title, List<String[]> rows) {
        if (rows.isEmpty() && !(Minecraft.getInstance().currentScreen instanceof ChatScreen)) return;
        float x = dragging.getX(), y = dragging.getY(), size = 7;
        float width = Fonts.regular_medium.getWidth(title, size) + 10;
        for (String[] row : rows) width = Math.max(width, Fonts.regular_medium.getWidth(row[0], size) + Fonts.regular_medium.getWidth(row[1], size) + 20);
        float height = 16 + rows.size() * 10 + (rows.isEmpty() ? 0 : 2);
        HUD.drawClientRect(x, y, width, height, ms);
        Fonts.regular_medium.drawText(ms, title, x + 5, y + 3.75f, ColorUtil.getColor(0), size, 0.05f);
        if (!rows.isEmpty()) RenderUtil.Rounded.smooth(ms, x + 5, y + 14, width - 10, 1, ColorUtil.getColor(255, 255, 255, 30), 0);
        float rowY = y + 17;
        for (String[] row : rows) {
            Fonts.regular_medium.drawText(ms, row[0], x + 5, rowY, ColorUtil.reAlphaInt(-1, 200), size, 0.05f);
            Fonts.regular_medium.drawText(ms, row[1], x + width - 5 - Fonts.regular_medium.getWidth(row[1], size), rowY, ColorUtil.getColor(0), size, 0.05f);
            rowY += 10;
        }
        dragging.setWidth(width);
        dragging.setHeight(height);
    }
}
