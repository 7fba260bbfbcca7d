/*
 * Contract for HUD pieces that draw onto the scoreboard, given each RenderScoreBoardEvent.
 */
package client.display.hud;

import client.events.RenderScoreBoardEvent;
import client.util.client.IMinecraft;

/**
 * Базовый интерфейс рендера для скордборда
 */

public interface IScoreBoardRenerer extends IMinecraft {
    void renderScoreBoard(RenderScoreBoardEvent eventDisplay);
}
