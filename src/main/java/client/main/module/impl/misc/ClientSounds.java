/*
 * Holds the sound settings for client events: a volume slider from 0 to 100 in steps of 1,
 * defaulting to 80, and a two-option type that picks which pair of sound names getFileName
 * returns.
 */
package client.main.module.impl.misc;

import client.main.module.api.Category;
import client.main.module.api.Module;
import client.main.module.api.ModuleRegister;
import client.main.module.settings.impl.ModeSetting;
import client.main.module.settings.impl.SliderSetting;

@ModuleRegister(name = "ClientSounds", type = Category.Misc, desc = "Позволяет добавить кастомные звуки в клиент для различных событий")
public class ClientSounds extends Module {

    public SliderSetting volume = new SliderSetting("Volume", 80.0F, 0.0F, 100.0F, 1.0F);
    private ModeSetting mode = new ModeSetting("Type", "1", "1","2");

    public ClientSounds() {
        addSettings(
                volume,
                mode
        );
    }

    /**
     * For example, type "2" with state true gives "popenable"; any other mode value yields an
     * empty name.
     */
    public String getFileName(boolean state) {
        return switch (mode.get()) {
            case "1" -> state ? "enable" : "disable";
            case "2" -> state ? "popenable" : "popdisable";
            default -> "";
        };
    }
}
