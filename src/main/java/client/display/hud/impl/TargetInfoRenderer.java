package client.display.hud.impl;

import client.display.hud.ElementRenderer;
import client.events.EventRenderer2D;
import client.main.Client;
import client.main.module.impl.visuals.HUD;
import client.util.display.render.ColorUtil;
import client.util.display.render.RenderUtil;
import client.util.display.render.font.Fonts;
import client.util.drag.Dragging;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.gui.screen.ChatScreen;
import net.minecraft.entity.LivingEntity;

/**
 * Draggable box with the aura's target: name, health and a health bar. With no target it previews the
 * player itself while chat is open, so the box can be dragged.
 */
public class TargetInfoRenderer implements ElementRenderer {
    private final Dragging dragging;

    public TargetInfoRenderer(Dragging dragging) {
        this.dragging = dragging;
    }

    @Override
    public void render(EventRenderer2D eventDisplay) {
        LivingEntity target = Client.getInstance().getModuleManager().getAura().target;
        if (target == null && mc.currentScreen instanceof ChatScreen) target = mc.player;
        if (target == null) return;
        MatrixStack ms = eventDisplay.getMatrixStack();
        float x = dragging.getX(), y = dragging.getY(), size = 7;
        String name = target.getName().getString(), health = String.format("HP: %.1f", target.getHealth());
        float width = Math.max(90, Math.max(Fonts.regular_medium.getWidth(name, size), Fonts.regular_medium.getWidth(health, size)) + 10);
        float share = Math.max(0, Math.min(1, target.getHealth() / target.getMaxHealth()));
        HUD.drawClientRect(x, y, width, 32, ms);
        Fonts.regular_medium.drawText(ms, name, x + 5, y + 3.75f, -1, size, 0.05f);
        Fonts.regular_medium.drawText(ms, health, x + 5, y + 13, ColorUtil.reAlphaInt(-1, 170), size, 0.05f);
        RenderUtil.Rounded.smooth(ms, x + 5, y + 24, width - 10, 3, ColorUtil.getColor(255, 255, 255, 30), 1.5f);
        RenderUtil.Rounded.smooth(ms, x + 5, y + 24, (width - 10) * share, 3, ColorUtil.getColor(0), 1.5f);
        dragging.setWidth(width);
        dragging.setHeight(32);
    }
}
