/*
 * Each frame, this finds the box spanned by Nuker's mine corners, measures the player's distance
 * to it and draws the result in a draggable box.
 */
package client.display.hud.impl;

import client.display.hud.ElementRenderer;
import client.events.EventRenderer2D;
import client.main.Client;
import client.main.module.impl.visuals.HUD;
import client.util.display.render.ColorUtil;
import client.util.display.render.font.Fonts;
import client.util.drag.Dragging;

import java.util.List;

import net.minecraft.util.math.BlockPos;

/**
 * Draggable box with the distance from the player to the mine box that Nuker's corners mark
 * ("inside" when the player is in it).
 */
public class NearbyMinesRenderer implements ElementRenderer {
    private final Dragging dragging;

    public NearbyMinesRenderer(Dragging dragging) {
        this.dragging = dragging;
    }

    @Override
    public void render(EventRenderer2D eventDisplay) {
        // The min and max below throw on an empty list, so at least one corner is needed.
        List<BlockPos> corners = Client.getInstance().getModuleManager().getNuker().mineCorners();
        // The smallest and largest corner on each axis set the box, whatever the corners' order.
        double dx = axis(mc.player.getPosX(), corners.stream().mapToInt(BlockPos::getX).min().getAsInt(), corners.stream().mapToInt(BlockPos::getX).max().getAsInt());
        double dy = axis(mc.player.getPosY(), corners.stream().mapToInt(BlockPos::getY).min().getAsInt(), corners.stream().mapToInt(BlockPos::getY).max().getAsInt());
        double dz = axis(mc.player.getPosZ(), corners.stream().mapToInt(BlockPos::getZ).min().getAsInt(), corners.stream().mapToInt(BlockPos::getZ).max().getAsInt());
        double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);
        // The distance is 0 exactly when the player is within range on all three axes.
        String text = "Mine: " + (distance == 0 ? "inside" : String.format("%.1fm", distance));
        float x = dragging.getX(), y = dragging.getY(), width = Fonts.regular_medium.getWidth(text, 7) + 10;
        HUD.drawClientRect(x, y, width, 16, eventDisplay.getMatrixStack());
        Fonts.regular_medium.drawText(eventDisplay.getMatrixStack(), text, x + 5, y + 3.75f, ColorUtil.reAlphaInt(-1, 170), 7, 0.05f);
        dragging.setWidth(width);
        dragging.setHeight(16);
    }

    /** Distance along one axis from a coordinate to the block range [min, max + 1]. */
    private static double axis(double pos, int min, int max) {
        // A block covers max to max + 1. For example, with min 10 and max 20, a position of 25
        // gives 25 − 21 = 4, 15 gives 0 and 7 gives 3.
        return Math.max(0, Math.max(min - pos, pos - (max + 1)));
    }
}
