package client.display.hud;

import client.events.EventUpdate;
import client.util.client.IMinecraft;

/**
 * Интерфейс для перерасчёта переменных элементов
 *
 * */

public interface ElementUpdater extends IMinecraft {

    /**
     * Called on each update event to recompute element state, apart from drawing.
     */
    void update(EventUpdate eventUpdate);
}
