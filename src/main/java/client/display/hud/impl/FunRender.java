package client.display.hud.impl;

import client.util.drag.Dragging;

/** HUD's "Предмет Хелпер" element: the item-cooldown panel, drawn by CooldownsRenderer under the name HUD uses. */
public class FunRender extends CooldownsRenderer {
    public FunRender(Dragging dragging) {
        super(dragging);
    }
}
