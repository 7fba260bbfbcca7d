package client.main;

import client.autobuy.AutobuyScreen;
import client.display.dropdown.DropDownScreen;
import client.display.mainmenu.AltScreen;
import client.display.notify.NotificationManager;
import client.events.EventKey;
import client.events.EventRenderer2D;
import client.main.config.AltConfig;
import client.main.module.api.Module;
import client.main.module.api.ModuleManager;
import client.main.module.api.NotifyNigt;
import client.util.client.IMinecraft;
import client.util.display.render.font.Fonts;
import client.util.drag.DragManager;
import client.util.drag.Dragging;

import com.google.common.eventbus.EventBus;
import com.google.common.eventbus.Subscribe;

import java.io.File;
import java.util.concurrent.ThreadLocalRandom;

import net.minecraft.util.text.StringTextComponent;

import org.lwjgl.glfw.GLFW;

public class Client implements IMinecraft {
    private static final Client INSTANCE = new Client();
    private static final String[] NICK_PARTS = {"Dark", "Sky", "Fox", "Wolf", "Night", "Ice", "Storm", "Lite", "Pro", "Ghost", "Frost", "Blaze"};

    private EventBus eventBus;
    private ModuleManager moduleManager;
    private DropDownScreen dropDown;
    private AltScreen altScreen;
    private AutobuyScreen autobuyScreen;
    private String lastNickname = "";

    public static Client getInstance() {
        return INSTANCE;
    }

    public void start() {
        eventBus = new EventBus();
        NotifyNigt.NOTIFICATION_MANAGER = new NotificationManager();
        Fonts.register();
        moduleManager = new ModuleManager();
        moduleManager.init();
        dropDown = new DropDownScreen();
        altScreen = new AltScreen();
        AltConfig.load();
        autobuyScreen = new AutobuyScreen(new StringTextComponent(""));
        eventBus.register(this);
    }

    public void shutdown() {
        DragManager.save();
        AltConfig.updateFile();
    }

    @Subscribe
    public void onKey(EventKey e) {
        if (e.getKey() == GLFW.GLFW_KEY_RIGHT_SHIFT) mc.displayGuiScreen(dropDown);
    }

    @Subscribe
    public void onRender(EventRenderer2D e) {
        if (e.getType() == EventRenderer2D.Type.POST && moduleManager.getHud().elements.getValueByName("Уведомления").get())
            NotifyNigt.NOTIFICATION_MANAGER.draw(e.getMatrixStack());
    }

    public Dragging createDrag(Module module, String name, float x, float y) {
        Dragging drag = new Dragging(module, name, x, y);
        DragManager.draggables.put(name, drag);
        return drag;
    }

    // A word, a word and a number, e.g. "FoxNight_42": at most 16 characters of letters, digits and _.
    public String randomNickname() {
        ThreadLocalRandom r = ThreadLocalRandom.current();
        String nick;
        do {
            nick = NICK_PARTS[r.nextInt(NICK_PARTS.length)] + NICK_PARTS[r.nextInt(NICK_PARTS.length)] + "_" + r.nextInt(1000);
        } while (nick.equals(lastNickname));
        return lastNickname = nick;
    }

    public File getDirectory() {
        File dir = new File(mc.gameDir, "litka");
        dir.mkdirs();
        return dir;
    }

    public EventBus getEventBus() {
        return eventBus;
    }

    public ModuleManager getModuleManager() {
        return moduleManager;
    }

    public DropDownScreen getDropDown() {
        return dropDown;
    }

    public AltScreen getAltScreen() {
        return altScreen;
    }

    public AutobuyScreen getAutobuyScreen() {
        return autobuyScreen;
    }
}
