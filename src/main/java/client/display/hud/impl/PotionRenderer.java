package client.display.hud.impl;

import client.display.hud.ElementRenderer;
import client.events.EventRenderer2D;
import client.util.drag.Dragging;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.potion.EffectInstance;

/**
 * Draggable list of the player's active effects: name and level, and the time left as m:ss.
 */
public class PotionRenderer implements ElementRenderer {
    private final Dragging dragging;

    public PotionRenderer(Dragging dragging) {
        this.dragging = dragging;
    }

    @Override
    public void render(EventRenderer2D eventDisplay) {
        List<String[]> rows = new ArrayList<>();
        for (EffectInstance effect : mc.player.getActivePotionEffects()) {
            int seconds = effect.getDuration() / 20;
            rows.add(new String[]{effect.getPotion().getDisplayName().getString() + " " + (effect.getAmplifier() + 1),
                    String.format("%d:%02d", seconds / 60, seconds % 60)});
        }
        HudList.draw(eventDisplay.getMatrixStack(), dragging, "Potions", rows);
    }
}
