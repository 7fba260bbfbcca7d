package client.display.hud.impl;

import client.display.hud.ElementRenderer;
import client.display.hud.ElementUpdater;
import client.events.EventRenderer2D;
import client.events.EventUpdate;
import client.util.drag.Dragging;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.minecraft.client.network.play.NetworkPlayerInfo;

/**
 * Draggable list of the staff in the tab list, recognised by a team prefix naming a staff rank.
 */
public class StaffListRenderer implements ElementRenderer, ElementUpdater {
    private static final String[] RANKS = {"хелпер", "модер", "админ", "куратор", "staff"};
    private final Dragging dragging;
    private List<String[]> staff = new ArrayList<>();

    public StaffListRenderer(Dragging dragging) {
        this.dragging = dragging;
    }

    @Override
    public void update(EventUpdate eventUpdate) {
        List<String[]> found = new ArrayList<>();
        for (NetworkPlayerInfo info : mc.getConnection().getPlayerInfoMap()) {
            if (info.getPlayerTeam() == null) continue;
            String prefix = info.getPlayerTeam().getPrefix().getString().trim();
            String lower = prefix.toLowerCase(Locale.ROOT);
            for (String rank : RANKS) {
                if (lower.contains(rank)) {
                    found.add(new String[]{info.getGameProfile().getName(), prefix});
                    break;
                }
            }
        }
        staff = found;
    }

    @Override
    public void render(EventRenderer2D eventDisplay) {
        HudList.draw(eventDisplay.getMatrixStack(), dragging, "Staff", staff);
    }
}
