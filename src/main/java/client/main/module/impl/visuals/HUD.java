/*
 * Runs a HUD module whose single multi-choice setting decides which overlay elements run. It also
 * holds static helpers that draw the client's rounded dark panels. The constructor creates a drag
 * handle for each element, passes each handle to that element's renderer, adds the setting and
 * then loads saved drag state. On each update event the staff list renderer updates, and on each
 * POST 2D render event every enabled renderer draws in a fixed order. Nothing runs while the debug
 * screen is open, except the scoreboard path, which ignores that flag.
 */
package client.main.module.impl.visuals;

import client.display.hud.impl.ArmorRenderer;
import client.display.hud.impl.CoordsRenderer;
import client.display.hud.impl.EventsRenderer;
import client.display.hud.impl.FunRender;
import client.display.hud.impl.KeyBindRenderer;
import client.display.hud.impl.NearbyMinesRenderer;
import client.display.hud.impl.PotionRenderer;
import client.display.hud.impl.ScoreBoardRenderer;
import client.display.hud.impl.StaffListRenderer;
import client.display.hud.impl.TargetInfoRenderer;
import client.display.hud.impl.WatermarkRenderer;
import client.events.EventRenderer2D;
import client.events.EventUpdate;
import client.events.RenderScoreBoardEvent;
import client.main.Client;
import client.main.module.api.Category;
import client.main.module.api.Module;
import client.main.module.api.ModuleRegister;
import client.main.module.settings.impl.BooleanSetting;
import client.main.module.settings.impl.ModeListSetting;
import client.util.display.render.ColorUtil;
import client.util.display.render.RenderUtil;
import client.util.display.render.Round;
import client.util.drag.DragManager;
import client.util.drag.Dragging;

import com.google.common.eventbus.Subscribe;
import com.mojang.blaze3d.matrix.MatrixStack;

/**
 * Registered in the Visual category. The constructor needs Client.getInstance() to be ready, since
 * every drag handle comes from it.
 */
@ModuleRegister(name = "HUD", type = Category.Visual, desc = "Настроить элементы HUD, чтобы всегда быть в курсе важной информации")
public class HUD extends Module {

    /**
     * Every entry defaults to true, so a fresh setup shows all twelve elements. The handlers look
     * entries up by their exact display text, so an entry renamed here must also be renamed in the
     * matching getValueByName call, or that toggle stops matching.
     */
    public final ModeListSetting elements = new ModeListSetting("Элементы",
            new BooleanSetting("Ватермарка", true),
            new BooleanSetting("Координаты", true),
            new BooleanSetting("Эффекты", true),
            new BooleanSetting("Список модерации", true),
            new BooleanSetting("Активные бинды", true),
            new BooleanSetting("Броня", true),
            new BooleanSetting("Уведомления", true),
            new BooleanSetting("Активный таргет", true),
            new BooleanSetting("Табло", true),
            new BooleanSetting("Предмет Хелпер", true),
            new BooleanSetting("Ивенты", true),
            new BooleanSetting("Шахты", true));

    /**
     * Built once in the constructor. Every renderer except the armor renderer gets its own drag
     * handle.
     */
    private final WatermarkRenderer watermarkRenderer;
    private final CoordsRenderer coordsRenderer;
    private final PotionRenderer potionRenderer;
    private final KeyBindRenderer keyBindRenderer;
    private final TargetInfoRenderer targetInfoRenderer;
    private final ArmorRenderer armorRenderer;
    private final StaffListRenderer staffListRenderer;
    private final ScoreBoardRenderer scoreBoardRenderer;
    private final FunRender funRender;
    private final EventsRenderer eventsRenderer;
    private final NearbyMinesRenderer nearbyMinesRenderer;

    /**
     * Only the staff list gets per-update work, and it runs here apart from drawing. Like its
     * render, it is skipped while the debug screen is shown.
     */
    @Subscribe
    private void onUpdate(EventUpdate e) {
        if (mc.gameSettings.showDebugInfo) return;
        if (elements.getValueByName("Список модерации").get()) staffListRenderer.update(e);
    }

    /**
     * Unlike the other two handlers, this one does not check the debug screen flag, so the
     * scoreboard follows only its own toggle.
     */
    @Subscribe
    public void onEvent(RenderScoreBoardEvent event) {
        if (elements.getValueByName("Табло").get()) scoreBoardRenderer.renderScoreBoard(event);
    }

    @Subscribe
    private void onDisplay(EventRenderer2D e) {
        // Events of any type other than POST are ignored, as is every event while the debug screen
        // is shown.
        if (mc.gameSettings.showDebugInfo || e.getType() != EventRenderer2D.Type.POST) return;

        // The order of these calls is the draw order, so later renderers paint over earlier ones
        // where their areas overlap, and the mines panel ends up on top.
        if (elements.getValueByName("Координаты").get()) coordsRenderer.render(e);
        if (elements.getValueByName("Эффекты").get()) potionRenderer.render(e);
        if (elements.getValueByName("Ватермарка").get()) watermarkRenderer.render(e);
        if (elements.getValueByName("Активные бинды").get()) keyBindRenderer.render(e);

        if (elements.getValueByName("Список модерации").get()) staffListRenderer.render(e);
        if (elements.getValueByName("Активный таргет").get()) targetInfoRenderer.render(e);
        if (elements.getValueByName("Броня").get()) armorRenderer.render(e);
        if (elements.getValueByName("Предмет Хелпер").get()) funRender.render(e);
        if (elements.getValueByName("Ивенты").get()) eventsRenderer.render(e);
        if (elements.getValueByName("Шахты").get()) nearbyMinesRenderer.render(e);
    }

    /**
     * Drag handles are created first because each renderer takes its handle when it is built. The
     * two numbers after each name are its starting position; for example, the watermark starts at
     * 8, 8, and the events and coords handles both start at 144, 128 until moved.
     * DragManager.load() runs last, after every handle exists.
     */
    public HUD() {
        Dragging watermark = Client.getInstance().createDrag(this, "WaterMark", 8, 8);
        Dragging potions = Client.getInstance().createDrag(this, "Potions", 278, 5);
        Dragging keyBinds = Client.getInstance().createDrag(this, "KeyBinds", 185, 5);
        Dragging targetInfoDrag = Client.getInstance().createDrag(this, "TargetHUD", 74, 128);
        Dragging eventsDrag = Client.getInstance().createDrag(this, "TargetHUD42", 144, 128);
        Dragging staffList = Client.getInstance().createDrag(this, "StaffList", 96, 5);
        Dragging coordsDrag = Client.getInstance().createDrag(this, "TargetHUD422", 144, 128);
        Dragging scoreBoardDrag = Client.getInstance().createDrag(this, "TargetHUD4222", 444, 128);
        Dragging funDrag = Client.getInstance().createDrag(this, "FunDrag", 244, 428);
        Dragging nearbyMinesDrag = Client.getInstance().createDrag(this, "AAALITKA", 226, 45);
        Client.getInstance().createDrag(this, "AAALITKA2", 226, 45);

        funRender = new FunRender(funDrag);
        armorRenderer = new ArmorRenderer();
        watermarkRenderer = new WatermarkRenderer(watermark);
        potionRenderer = new PotionRenderer(potions);
        keyBindRenderer = new KeyBindRenderer(keyBinds);
        scoreBoardRenderer = new ScoreBoardRenderer(scoreBoardDrag);
        eventsRenderer = new EventsRenderer(eventsDrag);
        staffListRenderer = new StaffListRenderer(staffList);
        targetInfoRenderer = new TargetInfoRenderer(targetInfoDrag);
        coordsRenderer = new CoordsRenderer(coordsDrag);
        nearbyMinesRenderer = new NearbyMinesRenderer(nearbyMinesDrag);
        // This must be the same elements instance that the handlers read, so that toggles changed
        // in the settings reach them.
        addSettings(elements);
        DragManager.load();
    }

    /**
     * Draws the standard panel faded: anim scales every colour's alpha, so anim 1 gives 255 and
     * 0.5 gives (int) 127.5 = 127. The corner radius is fixed at 5 for both the fill and the
     * outline.
     */
    public static void drawClientRect(float x, float y, float width, float height, float anim, float bluranim, MatrixStack ms) {
        RenderUtil.Rounded.smooth(ms, x, y, width, height, ColorUtil.rgba(30, 30, 30, (int) (255 * anim)), ColorUtil.rgba(15, 15, 15, (int) (255 * anim)), ColorUtil.rgba(15, 15, 15, (int) (255 * anim)), ColorUtil.rgba(30, 30, 30, (int) (255 * anim)), 5);
        RenderUtil.Rounded.roundedOutline(ms, x, y, width, height, 1, ColorUtil.rgba(70, 70, 70, (int) (255 * anim)), ColorUtil.rgba(30, 30, 30, (int) (255 * anim)), ColorUtil.rgba(30, 30, 30, (int) (255 * anim)), ColorUtil.rgba(90, 90, 90, (int) (255 * anim)), Round.of(5));
    }

    /**
     * Opaque panel with a radius chosen by the caller. The fill blends 30 and 15 grey, and the
     * outline, 1 wide, mixes 70 and 30 grey.
     */
    public static void drawClientGuiRect(float x, float y, float width, float height, MatrixStack ms, float radius) {
        RenderUtil.Rounded.smooth(ms, x, y, width, height, ColorUtil.rgba(30, 30, 30, 255), ColorUtil.rgba(15, 15, 15, 255), ColorUtil.rgba(15, 15, 15, 255), ColorUtil.rgba(30, 30, 30, 255), radius);
        RenderUtil.Rounded.roundedOutline(ms, x, y, width, height, 1, ColorUtil.rgba(70, 70, 70, 255), ColorUtil.rgba(30, 30, 30, 255), ColorUtil.rgba(30, 30, 30, 255), ColorUtil.rgba(70, 70, 70, 255), Round.of(radius));
    }

    /**
     * Same fill-then-outline pattern with colours from the caller. mainColor and secondColor form
     * the fill gradient, and the outline reuses them with outlineColor as its first and last
     * stops.
     */
    public static void drawCustomRect(float x, float y, float width, float height, MatrixStack ms, float radius, int outlineColor, int mainColor, int secondColor) {
        RenderUtil.Rounded.smooth(ms, x, y, width, height, mainColor, secondColor, secondColor, mainColor, radius);
        RenderUtil.Rounded.roundedOutline(ms, x, y, width, height, 1, outlineColor, mainColor, secondColor, outlineColor, Round.of(radius));
    }

    /**
     * alpha is passed straight through on the 0 to 255 scale. Unlike the other variants, the
     * outline's third stop is 15 grey rather than 30.
     */
    public static void drawClientRect(float x, float y, float width, float height, MatrixStack ms, float radius, int alpha) {
        RenderUtil.Rounded.smooth(ms, x, y, width, height, ColorUtil.rgba(30, 30, 30, alpha), ColorUtil.rgba(15, 15, 15, alpha), ColorUtil.rgba(15, 15, 15, alpha), ColorUtil.rgba(30, 30, 30, alpha), radius);
        RenderUtil.Rounded.roundedOutline(ms, x, y, width, height, 1, ColorUtil.rgba(70, 70, 70, alpha), ColorUtil.rgba(30, 30, 30, alpha), ColorUtil.rgba(15, 15, 15, alpha), ColorUtil.rgba(70, 70, 70, alpha), Round.of(radius));
    }

    /**
     * Draws the same opaque panel as drawClientGuiRect and drawRectWith for the same radius.
     */
    public static void drawClientRect(float x, float y, float width, float height, MatrixStack ms, float radius) {
        RenderUtil.Rounded.smooth(ms, x, y, width, height, ColorUtil.rgba(30, 30, 30, 255), ColorUtil.rgba(15, 15, 15, 255), ColorUtil.rgba(15, 15, 15, 255), ColorUtil.rgba(30, 30, 30, 255), radius);
        RenderUtil.Rounded.roundedOutline(ms, x, y, width, height, 1, ColorUtil.rgba(70, 70, 70, 255), ColorUtil.rgba(30, 30, 30, 255), ColorUtil.rgba(30, 30, 30, 255), ColorUtil.rgba(70, 70, 70, 255), Round.of(radius));
    }

    /**
     * alpha is a float already on the 0 to 255 scale, not 0 to 1 like anim, and the cast truncates
     * it, so 127.9 becomes 127.
     */
    public static void drawRectWithOutline(float x, float y, float width, float height, MatrixStack ms, float radius, float alpha) {
        RenderUtil.Rounded.smooth(ms, x, y, width, height, ColorUtil.rgba(30, 30, 30, (int)alpha), ColorUtil.rgba(15, 15, 15, (int)alpha), ColorUtil.rgba(15, 15, 15, (int)alpha), ColorUtil.rgba(30, 30, 30, (int)alpha), radius);
        RenderUtil.Rounded.roundedOutline(ms, x, y, width, height, 1, ColorUtil.rgba(70, 70, 70, (int)alpha), ColorUtil.rgba(30, 30, 30,(int)alpha), ColorUtil.rgba(30, 30, 30,(int)alpha), ColorUtil.rgba(70, 70, 70, (int)alpha), Round.of(radius));
    }

    public static void drawRectWith(float x, float y, float width, float height, MatrixStack ms, float radius) {
        RenderUtil.Rounded.smooth(ms, x, y, width, height, ColorUtil.rgba(30, 30, 30, 255), ColorUtil.rgba(15, 15, 15, 255), ColorUtil.rgba(15, 15, 15, 255), ColorUtil.rgba(30, 30, 30, 255), radius);
        RenderUtil.Rounded.roundedOutline(ms, x, y, width, height, 1, ColorUtil.rgba(70, 70, 70, 255), ColorUtil.rgba(30, 30, 30, 255), ColorUtil.rgba(30, 30, 30, 255), ColorUtil.rgba(70, 70, 70, 255), Round.of(radius));
    }

    /**
     * Shorthand for the radius variant called with a radius of 5.
     */
    public static void drawClientRect(float x, float y, float width, float height, MatrixStack ms) {
        RenderUtil.Rounded.smooth(ms, x, y, width, height, ColorUtil.rgba(30, 30, 30, 255), ColorUtil.rgba(15, 15, 15, 255), ColorUtil.rgba(15, 15, 15, 255), ColorUtil.rgba(30, 30, 30, 255), 5);
        RenderUtil.Rounded.roundedOutline(ms, x, y, width, height, 1, ColorUtil.rgba(70, 70, 70, 255), ColorUtil.rgba(30, 30, 30, 255), ColorUtil.rgba(30, 30, 30, 255), ColorUtil.rgba(70, 70, 70, 255), Round.of(5));
    }
}
