package client.main.module.impl.misc;

import client.autobuy.AutoBuyManager;
import client.autobuy.AutoSellManager;
import client.autobuy.AutoSetupManager;
import client.autobuy.ItemRequest;
import client.autobuy.PurchaseInfo;
import client.events.EventKey;
import client.events.EventUpdate;
import client.main.Client;
import client.main.module.api.Category;
import client.main.module.api.Module;
import client.main.module.api.ModuleRegister;
import client.main.module.settings.impl.BindSetting;
import client.main.module.settings.impl.SliderSetting;

import com.google.common.eventbus.Subscribe;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.client.gui.screen.inventory.ChestScreen;
import net.minecraft.inventory.container.ClickType;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.ItemStack;

@ModuleRegister(name = "AutoBuy", type = Category.Misc)
public class AutoBuy extends Module {
    public SliderSetting PriceDeduction = new SliderSetting("Скидка %", 10, 0, 50, 1);
    private final BindSetting menuKey = new BindSetting("Открыть меню", -1);
    private final BindSetting sellKey = new BindSetting("Автопродажа", -1);
    private final Set<PurchaseInfo> purchases = new HashSet<>();

    public AutoBuy() {
        addSettings(PriceDeduction, menuKey, sellKey);
    }

    @Subscribe
    public void onKey(EventKey e) {
        if (e.getKey() == menuKey.get()) {
            mc.displayGuiScreen(Client.getInstance().getAutobuyScreen());
        } else if (e.getKey() == sellKey.get()) {
            AutoSellManager.toggle();
        }
    }

    @Subscribe
    public void onUpdate(EventUpdate e) {
        if (AutoSellManager.isEnabled()) {
            AutoSellManager.checkAndSellItem(mc.player.getHeldItemMainhand());
        }
        if (!(mc.currentScreen instanceof ChestScreen)) return;
        Container container = ((ChestScreen) mc.currentScreen).getContainer();
        // the last 36 slots are the player's own inventory
        for (int i = 0; i < container.inventorySlots.size() - 36; i++) {
            Slot slot = container.inventorySlots.get(i);
            ItemStack stack = slot.getStack();
            int price = AutoSetupManager.getPrice(stack); // already per item
            if (price <= 0) continue;
            String name = stack.getDisplayName().getString();
            for (ItemRequest request : AutoBuyManager.setting) {
                if (request.need_remove || stack.getItem() != request.getItem()
                        || !name.contains(request.getName()) || price > request.getCost()) continue;
                if (purchases.add(new PurchaseInfo(name, price, true, ""))) {
                    mc.playerController.windowClick(container.windowId, slot.slotNumber, 0, ClickType.QUICK_MOVE, mc.player);
                    print("§a[AutoBuy] §fКуплен " + name + " за " + price + " за штуку");
                }
                break;
            }
        }
    }
}
