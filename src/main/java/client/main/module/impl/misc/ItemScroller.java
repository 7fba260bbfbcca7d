package client.main.module.impl.misc;

import client.main.module.api.Category;
import client.main.module.api.Module;
import client.main.module.api.ModuleRegister;
import client.main.module.settings.impl.SliderSetting;
import client.util.math.StopWatch;

@ModuleRegister(name = "ItemScroller", type = Category.Misc, desc = "Позволяет прокручивать инвентарь для быстрого доступа к предметам")
public class ItemScroller extends Module {
    private final SliderSetting delay = new SliderSetting("Задержка", 100f, 0f, 1000f, 1f);
    private final StopWatch time = new StopWatch();

    public ItemScroller() {
        addSettings(delay);
    }

    public SliderSetting delay() {
        return delay;
    }

    public StopWatch time() {
        return time;
    }
}
