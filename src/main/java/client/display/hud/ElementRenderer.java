package client.display.hud;

import client.events.EventRenderer2D;
import client.util.client.IMinecraft;

/**
 * Базовый интерфейс рендера отрисовки элементов
 */

public interface ElementRenderer extends IMinecraft {

    /**
     * Called with each 2D render event. Implementations draw their HUD element here.
     */
    void render(EventRenderer2D eventDisplay);

}
