/*
 * Builds a list each frame of every module that has a bind and draws it through the shared list
 * panel.
 */
package client.display.hud.impl;

import client.display.hud.ElementRenderer;
import client.events.EventRenderer2D;
import client.main.Client;
import client.main.module.api.Module;
import client.util.client.KeyStorage;
import client.util.drag.Dragging;

import java.util.ArrayList;
import java.util.List;

/**
 * Draggable list of the modules that have a bind, with the key's name.
 */
public class KeyBindRenderer implements ElementRenderer {
    private final Dragging dragging;

    public KeyBindRenderer(Dragging dragging) {
        this.dragging = dragging;
    }

    @Override
    public void render(EventRenderer2D eventDisplay) {
        List<String[]> rows = new ArrayList<>();
        for (Module module : Client.getInstance().getModuleManager().getModules()) {
            // A bind of 0 counts as none. Any other code is listed with its key name in brackets.
            if (module.getBind() != 0) rows.add(new String[]{module.getName(), "[" + KeyStorage.getReverseKey(module.getBind()) + "]"});
        }
        HudList.draw(eventDisplay.getMatrixStack(), dragging, "Keybinds", rows);
    }
}
