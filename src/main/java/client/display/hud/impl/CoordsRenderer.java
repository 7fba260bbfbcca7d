/*
 * Draws a small draggable box with an icon and the player's block coordinates. The box is sized to
 * the text, and that same size is reported back to the Dragging.
 */
package client.display.hud.impl;

import client.display.hud.ElementRenderer;
import client.events.EventRenderer2D;
import client.main.module.impl.visuals.HUD;
import client.util.client.PingUtil;
import client.util.display.render.ColorUtil;
import client.util.display.render.RenderUtil;
import client.util.display.render.font.Fonts;
import client.util.drag.Dragging;

import net.minecraft.util.ResourceLocation;

public class CoordsRenderer implements ElementRenderer {
    private final Dragging dragging;

    @Override
    public void render(EventRenderer2D eventDisplay) {
        float offset = 3f;
        float fontSize = 7f;
        Fonts.regular_medium.getHeight(fontSize);

        float posX = dragging.getX();
        float posY = dragging.getY();

        // The int cast truncates toward zero, so -3.7 shows as -3.
        String coordsText = "XYZ: " + (int) mc.player.getPosX() + ", " + (int) mc.player.getPosY() + ", " + (int) mc.player.getPosZ();
        String bpsText = "BPS: " + String.format("%.2f", calculateBPS());
        String ping = "Ping:"+ PingUtil.calculatePing();
        String fullText = coordsText;

        float textWidth = Fonts.regular_medium.getWidth(fullText, fontSize);
        float padding = 4f;

        // Box width is the text width plus 4 padding plus 22 for the icon column. It starts 1 px
        // above posY and is 16 tall.
        HUD.drawClientRect(posX, posY - 1, textWidth + padding + 22, 16, eventDisplay.getMatrixStack());
        // A 1 px divider at x + 15, between the icon and the text that starts at x + 19.5.
        RenderUtil.Rounded.smooth(eventDisplay.getMatrixStack(), posX + 15, posY - 1, 1, 16, ColorUtil.getColor(255, 255, 255, 30), 5);

        RenderUtil.drawImage(new ResourceLocation("litka/images/hud/4.png"), posX+4, posY + 2.75f, 8, 8, ColorUtil.gradient(ColorUtil.rgb(190,190,190),ColorUtil.rgb(70, 70, 70),16,5));
        Fonts.regular_medium.drawText(eventDisplay.getMatrixStack(), fullText, posX + 19.5f, posY + 2.75f, ColorUtil.reAlphaInt(-1,170), fontSize, 0.05f);

        // Kept equal to the drawn rectangle so the drag area matches what is visible.
        dragging.setWidth(textWidth + padding + 22);
        dragging.setHeight(16);
    }


    /**
     * Horizontal distance moved since the previous tick, times 20 ticks per second. A 0.2-block
     * step gives 4.0 blocks per second.
     */
    private double calculateBPS() {
        return Math.hypot(mc.player.prevPosX - mc.player.getPosX(), mc.player.prevPosZ - mc.player.getPosZ()) * 20.0;
    }

    public CoordsRenderer(Dragging dragging) {
        this.dragging = dragging;
    }
}
