package client.display.hud.impl;

import client.display.hud.ElementRenderer;
import client.events.EventRenderer2D;
import client.main.module.impl.visuals.HUD;
import client.util.client.PingUtil;
import client.util.display.render.ColorUtil;
import client.util.display.render.font.Fonts;
import client.util.drag.Dragging;

/**
 * Draggable box with the client name, FPS and ping.
 */
public class WatermarkRenderer implements ElementRenderer {
    private final Dragging dragging;

    public WatermarkRenderer(Dragging dragging) {
        this.dragging = dragging;
    }

    @Override
    public void render(EventRenderer2D eventDisplay) {
        float x = dragging.getX(), y = dragging.getY(), size = 7;
        String name = "Litka", info = " | " + mc.getDebugFPS() + " fps | " + PingUtil.calculatePing() + " ms";
        float nameWidth = Fonts.regular_medium.getWidth(name, size);
        float width = nameWidth + Fonts.regular_medium.getWidth(info, size) + 10;
        HUD.drawClientRect(x, y, width, 16, eventDisplay.getMatrixStack());
        Fonts.regular_medium.drawText(eventDisplay.getMatrixStack(), name, x + 5, y + 3.75f, ColorUtil.getColor(0), size, 0.05f);
        Fonts.regular_medium.drawText(eventDisplay.getMatrixStack(), info, x + 5 + nameWidth, y + 3.75f, ColorUtil.reAlphaInt(-1, 170), size, 0.05f);
        dragging.setWidth(width);
        dragging.setHeight(16);
    }
}
