package client.main.module.impl.visuals;

import client.main.module.api.Category;
import client.main.module.api.ModuleRegister;
import client.main.module.settings.impl.SliderSetting;

import net.minecraftforge.eventbus.api.Event;

@ModuleRegister(name = "ChunkAnimator", desc = "Анимация появлений чанков", type = Category.Visual)
public class ChunkAnimator extends client.main.module.api.Module {

    public final SliderSetting value = new SliderSetting("Скорость Анимации", 1.0f, 0.5f, 3.0f, 0.1f);

    public ChunkAnimator() {
        addSettings(value);
    }

    public void onEvent(Event event) {
    }
}
