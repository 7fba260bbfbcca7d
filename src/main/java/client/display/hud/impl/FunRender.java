package client.display.hud.impl;

import client.util.drag.Dragging;

/** HUD's "Предмет Хелпер" element is the item-cooldown panel (GAPS §4 join 2). */
public class FunRender extends CooldownsRenderer {
    public FunRender(Dragging dragging) {
        super(dragging);
    }
}
