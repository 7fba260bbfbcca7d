package client.main.module.api;

import client.main.Client;
import client.main.module.impl.misc.ClientSounds;
import client.main.module.settings.Setting;
import client.util.client.IMinecraft;
import client.util.client.SoundPlayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ru.hogoshi.Animation;
import ru.hogoshi.util.Easings;

public abstract class Module implements IMinecraft {
    private final String name, desc;
    private final Category category;
    private int bind;
    private boolean enabled;
    private final List<Setting<?>> settings = new ArrayList<>();
    private final Animation animation = new Animation();

    public Module() {
        ModuleRegister info = getClass().getAnnotation(ModuleRegister.class);
        name = info.name();
        desc = info.desc();
        category = info.type();
        bind = info.key();
    }

    public void addSettings(Setting<?>... s) {
        settings.addAll(Arrays.asList(s));
    }

    public void toggle() {
        enabled = !enabled;
        animation.animate(enabled ? 1 : 0, 0.25, Easings.SINE_OUT);
        if (mc.player != null) {
            if (NotifyNigt.NOTIFICATION_MANAGER != null)
                NotifyNigt.NOTIFICATION_MANAGER.add(name + (enabled ? " Включена" : " Выключена"), "Модуль", 3);
            ClientSounds sounds = Client.getInstance().getModuleManager().getClientSounds();
            if (sounds != null && sounds.isEnabled() && !sounds.getFileName(enabled).isEmpty())
                SoundPlayer.playSound(sounds.getFileName(enabled) + ".wav", sounds.volume.get() / 100f);
        }
        if (enabled) {
            Client.getInstance().getEventBus().register(this);
            onEnable();
        } else {
            Client.getInstance().getEventBus().unregister(this);
            onDisable();
        }
    }

    public void setEnabled(boolean enabled) {
        if (this.enabled != enabled) toggle();
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public Category getCategory() {
        return category;
    }

    public List<Setting<?>> getSettings() {
        return settings;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getBind() {
        return bind;
    }

    public void setBind(int bind) {
        this.bind = bind;
    }

    public Animation getAnimation() {
        return animation;
    }
}
