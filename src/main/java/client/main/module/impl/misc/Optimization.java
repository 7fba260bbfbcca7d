package client.main.module.impl.misc;

import client.main.module.api.Category;
import client.main.module.api.Module;
import client.main.module.api.ModuleRegister;

@ModuleRegister(name = "Optimization", type = Category.Misc, desc = "Улучшает производительность клиента за счёт отключения лишних эффектов и оптимизаций")
public class Optimization extends Module {


    public Optimization() {
        addSettings();
    }

    @Override
    public void onEnable() {
        super.onEnable();
        print("Увы он ломает рендер времено не роботает");
    }

    @Override
    public void onDisable() {
        super.onDisable();
        print("Увы он ломает рендер времено не роботает");
    }
}
