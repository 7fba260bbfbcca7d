/*
 * Goes through every auto-buy request, searches the auction for each one by name with chat
 * commands, and turns the cheapest matching listing into a new buy price. startSetup fills the
 * shared static list and starts the chain. searchItem sends the search and, 1.2 s later on the
 * executor thread, reads the open chest screen and keeps the lowest per-item price among stacks
 * that getPrice can read and isItemValid accepts. It then advances the index and calls
 * processNextItem again. handleSearchResult cuts that price by the module's deduction percentage
 * and registers a request, while the isSettingUp flag and run counter let a second startSetup call
 * stop the chain.
 */
package client.autobuy;

import client.main.Client;
import client.main.module.impl.misc.AutoBuy;
import client.util.client.IMinecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.inventory.ChestScreen;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.util.text.StringTextComponent;

public class AutoSetupManager {
    /**
     * Set by startSetup and cleared when the chain ends or a second call stops it; the scheduled
     * read and handleSearchResult both check it first, so clearing it halts the chain after the
     * current wait.
     */
    private static boolean isSettingUp = false;
    /**
     * Position in allitems of the item being searched; it is only advanced inside the scheduled
     * task, so one item is searched at a time.
     */
    private static int currentIndex = 0;
    // counts the starts, so a search scheduled before a restart does not go on with the new run
    private static volatile int run = 0;
    /**
     * A single thread runs every delayed read, and processNextItem then runs on it too, so every
     * search after the first is sent from this thread rather than the caller's.
     */
    private static final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    /**
     * Snapshot of the requests' items and names taken at start; handleSearchResult looks names up
     * here to get the Item for the new request.
     */
    private static final List<Allitem> allitems = new ArrayList<>();
    public static void startSetup() {
        // A call while running acts as a stop: clearing the flag makes the pending task skip its
        // work, so nothing further is scheduled.
        if (isSettingUp) {
            isSettingUp = false;
            return;
        }
        // Rebuilt from the current requests on every start, so requests added or removed since the
        // last run are picked up; duplicate requests give duplicate entries and are searched
        // twice.
        allitems.clear();
        for (ItemRequest request : AutoBuyManager.setting) {
            String itemName = request.getName();
            Item item = request.getItem();
            allitems.add(new Allitem(item, false, itemName));
        }
        // Set before processNextItem so the first scheduled task passes its isSettingUp check.
        isSettingUp = true;
        currentIndex = 0;
        // Must be bumped before processNextItem, because searchItem captures run; bumping
        // afterwards would leave the first task holding the old number, so it would skip its work
        // and the chain would stall.
        run++;
        processNextItem();
    }

    private static void processNextItem() {
        // Reached after the last item, or at once when there are no requests; the success message
        // is sent in both cases, whether or not any price was found.
        if (currentIndex >= allitems.size()) {
            isSettingUp = false;
            Minecraft.getInstance().player.sendMessage(
                    new StringTextComponent("§a[AutoSetup] §fУспешно установил цены на товары"),
                    Minecraft.getInstance().player.getUniqueID()
            );
            // Closes the search results and reopens the main auction view with "/ah"; both steps
            // are skipped when no screen is open.
            if (Minecraft.getInstance().currentScreen != null)
            {
                Minecraft.getInstance().player.closeScreen();
                IMinecraft.mc.player.sendChatMessage("/ah");
            }
            return;
        }
        Allitem item = allitems.get(currentIndex);
        searchItem(item);
    }
    private static void searchItem(Allitem item) {
        // The query is the request's display name exactly as stored.
        IMinecraft.mc.player.sendChatMessage("/ah search " + item.name);
        // The task compares this number later, so a stop and restart within the 1200 ms keeps a
        // stale task from advancing the new run's index.
        int started = run;
        // give the auction screen time to open before reading the results
        executor.schedule(() -> {
            if (isSettingUp && started == run) {
                // If no chest screen is open after the wait, no price is recorded and no message
                // is sent, but the index still advances below.
                if (Minecraft.getInstance().currentScreen instanceof ChestScreen) {
                    Container container = ((ChestScreen) Minecraft.getInstance().currentScreen).getContainer();
                    int lowestPrice = Integer.MAX_VALUE;

                    // Every slot of the container is scanned, and a chest container also holds the
                    // player's own inventory slots; a stack only counts if its lore carries a
                    // price and isItemValid accepts it.
                    for (Slot slot : container.inventorySlots) {
                        ItemStack stack = slot.getStack();
                        int price = getPrice(stack);
                        // getPrice returns -1 for unreadable stacks and can return 0 after its
                        // per-item division, so price > 0 drops both; a total of 10 for a stack of
                        // 64 gives 0 and is ignored.
                        if (price > 0 && price < lowestPrice) {
                            if (isItemValid(stack, item.name)) {
                                lowestPrice = price;
                            }
                        }
                    }
                    // MAX_VALUE marks "nothing found": it only changes when some accepted slot had
                    // a positive price.
                    if (lowestPrice != Integer.MAX_VALUE) {
                        handleSearchResult(item.name, lowestPrice);
                    } else {
                        // Reported in chat, and no request is added for this item.
                        Minecraft.getInstance().player.sendMessage(
                                new StringTextComponent("§c[AutoSetup] §fНе удалось найти цену для предмета: " + item.name),
                                Minecraft.getInstance().player.getUniqueID()
                        );
                    }
                }

                // Runs whether or not a price was found, so one missing item does not stop the
                // chain; the next search starts immediately on this thread.
                currentIndex++;
                processNextItem();
            }
        }, 1200, TimeUnit.MILLISECONDS);
    }
    public static void handleSearchResult(String itemName, int lowestPrice) {
        // Public, so it can be called from outside the chain; it is ignored unless a setup is
        // running.
        if (!isSettingUp) return;
        AutoBuy autoBuy = Client.getInstance().getModuleManager().getAutoBuy();
        float deductionPercentage = autoBuy.PriceDeduction.get().floatValue();
        // Cuts the lowest price by the deduction percentage and truncates toward zero: a lowest
        // price of 1000 at 15 gives 1000 × 0.85 = 850, and 999 at 10 gives 899.1, stored as 899.
        int finalPrice = (int) (lowestPrice * (1.0f - deductionPercentage / 100.0f));

        // The chat message shows the raw lowest price, the percentage to one decimal place, and
        // the final price.
        Minecraft.getInstance().player.sendMessage(
                new StringTextComponent(String.format("§a[AutoSetup] §fПредмет %s установлена цена %d с учётом процента %.1f%% = %d",
                        itemName, lowestPrice, deductionPercentage, finalPrice)),
                Minecraft.getInstance().player.getUniqueID()
        );
        // The first entry with the same name wins, so duplicate names all map to the first entry's
        // Item; when nothing matches, nothing is added.
        Allitem matchingItem = allitems.stream()
                .filter(item -> item.name.equals(itemName))
                .findFirst()
                .orElse(null);

        if (matchingItem != null) {
            // Built from the found Item, the name and the reduced price, with 0 passed as the last
            // argument.
            AutoBuyManager.addItem(new ItemRequest(matchingItem.item, itemName, finalPrice, 0));
        }
    }
    public static int getPrice(ItemStack stack) {
        // -1 means "no price". It is returned for empty stacks, for stacks without display lore,
        // and when no price line yields a number.
        if (stack == null || stack.isEmpty()) return -1;

        if (stack.hasTag()) {
            // 10, 9 and 8 are NBT tag type ids for a compound, a list and the list's string
            // elements; a Lore list holding another element type is read as empty.
            if (stack.getTag().contains("display", 10)) {
                CompoundNBT display = stack.getTag().getCompound("display");
                if (display.contains("Lore", 9)) {
                    ListNBT lore = display.getList("Lore", 8);
                    for (int j = 0; j < lore.size(); j++) {
                        String loreLine = lore.getString(j).toLowerCase();
                        // The line is lowercased first, so a capitalised "Цена" matches too; the
                        // first such line that parses wins.
                        if (loreLine.contains("цена")) {
                            // Keeps only the digits from the whole line, so "Цена: 1,500" becomes
                            // "1500". A line with no digits gives "", whose parse throws, and the
                            // loop moves on to later lore lines; a number above Integer.MAX_VALUE
                            // also throws.
                            String priceText = loreLine.replaceAll("[^0-9]", "");
                            try {
                                // price per single item of the stack
                                return Integer.parseInt(priceText) / stack.getCount();
                            } catch (NumberFormatException ignored) {

                            }
                        }
                    }
                }
            }
        }
        return -1;
    }
    // valid when the stack is the searched item, the request of that name
    private static boolean isItemValid(ItemStack stack, String searched) {
        if(stack == null || stack.isEmpty())
        {
            return false;
        }

        Item item = stack.getItem();
        // Stacks without a readable price are rejected here as well, so this check alone excludes
        // unpriced stacks.
        int currentPrice = getPrice(stack);
        if (currentPrice == -1) return false;

        // Only requests that are non-null, not marked need_remove and whose name equals the
        // searched name are checked; if none remain, the result is false.
        for (ItemRequest request : AutoBuyManager.setting) {
            if (request == null || request.need_remove || !request.getName().equals(searched)) {
                continue;
            }
            // Each rule pairs an item type, or an Atributs check, with text that must appear in
            // the request name, and the first rule that holds returns true. This rule also
            // requires an unenchanted totem.
            if (item == Items.TOTEM_OF_UNDYING && !stack.isEnchanted() && request.getName().contains("Тотем бессмертия"))
            {
                return true;
            }
            if(item == Items.ELYTRA && request.getName().contains("Элитры"))
            {
                return true;
            }
            if (item == Items.DIAMOND_BLOCK && request.getName().contains("Алмазный блок"))
            {
                return true;
            }
            if(item == Items.SPAWNER && request.getName().contains("Спавнер"))
            {
                return true;
            }
            if (item == Items.BEACON && request.getName().contains("Маяк"))
            {
                return true;
            }
            if(item == Items.ENCHANTED_GOLDEN_APPLE && request.getName().contains("Чарка"))
            {
                return true;
            }
            if (item == Items.GOLDEN_APPLE && request.getName().contains("Золотое яблоко"))
            {
                return true;
            }
            if(item == Items.DIAMOND && request.getName().contains("Алмаз"))
            {
                return true;
            }
            if (item == Items.EMERALD_ORE && request.getName().contains("Изумрудная руда"))
            {
                return true;
            }
            if(item == Items.DRAGON_HEAD && request.getName().contains("Голова дракона"))
            {
                return true;
            }
            if (item == Items.CREEPER_HEAD && request.getName().contains("Голова крипера"))
            {
                return true;
            }
            if(item == Items.SKELETON_SKULL && request.getName().contains("Голова скелета"))
            {
                return true;
            }
            if (item == Items.WITHER_SKELETON_SKULL && request.getName().contains("Голова визер-скелета"))
            {
                return true;
            }
            if(item == Items.NETHERITE_INGOT && request.getName().contains("Незеритовый слиток"))
            {
                return true;
            }
            if (item == Items.SHULKER_BOX && request.getName().contains("Шалкер"))
            {
                return true;
            }
            if(item == Items.OBSIDIAN && request.getName().contains("Обсидиан"))
            {
                return true;
            }
            if (item == Items.EXPERIENCE_BOTTLE && request.getName().contains("Пузырек опыта"))
            {
                return true;
            }
            if(item == Items.GUNPOWDER && request.getName().contains("Порох"))
            {
                return true;
            }
            if (item == Items.VILLAGER_SPAWN_EGG && request.getName().contains("яйцо жителя"))
            {
                return true;
            }
            if(item == Items.ZOMBIE_VILLAGER_SPAWN_EGG && request.getName().contains("Яйцо зомби-крестьянина"))
            {
                return true;
            }

            // From here on, the checks are Atributs predicates on the stack instead of plain item
            // types; each is still paired with a fragment of the request name.
            if(Atributs.ViteAtributes(stack) && request.getName().contains("Таер вайт"))
            {
                return true;
            }
            if(Atributs.BLACKAtributes(stack) && request.getName().contains("Тайр блэк"))
            {
                return true;
            }
            if(Atributs.DamagerAtributes(stack) && request.getName().contains("Дамагер"))
            {
                return true;
            }
            if(Atributs.Progruzka1x1Atributes(stack) && request.getName().contains("Прогрузчик чанков 1x1"))
            {
                return true;
            }
            if(Atributs.Progruzka3x3Atributes(stack) && request.getName().contains("Прогрузчик чанков 3x3"))
            {
                return true;
            }
            if(Atributs.Progruzka5x5Atributes(stack) && request.getName().contains("Прогрузчик чанков 5x5"))
            {
                return true;
            }
            if(Atributs.Siganieob4Atributes(stack) && request.getName().contains("Сигнальный огонь (обычный)"))
            {
                return true;
            }
            if(Atributs.SiganiebogatiAtributes(stack) && request.getName().contains("Сигнальный огонь (богатый)"))
            {
                return true;
            }
            if(Atributs.SiganieelitniAtributes(stack) && request.getName().contains("Сигнальный огонь (элитный)"))
            {
                return true;
            }
            if(Atributs.SiganieLegendaiAtributes(stack) && request.getName().contains("Сигнальный огонь (легендарный)"))
            {
                return true;
            }
            if(Atributs.DrakoniuAtributes(stack) && request.getName().contains("Драконий скин"))
            {
                return true;
            }
            if(Atributs.PlastAtributes(stack) && request.getName().contains("Пласт"))
            {
                return true;
            }
            if(Atributs.LediankaAtributes(stack) && request.getName().contains("Ледяная стрела"))
            {
                return true;
            }
            if(Atributs.ParanoiaAtributes(stack) && request.getName().contains("Стрела паранои"))
            {
                return true;
            }
            if(Atributs.ArbikKrysa(stack) && request.getName().contains("Арбалет крушителя"))
            {
                return true;
            }
            if(Atributs.TrapkaAtributes(stack) && request.getName().contains("Трапка"))
            {
                return true;
            }
            if(Atributs.BozkaAtributes(stack) && request.getName().contains("Божья аура"))
            {
                return true;
            }
            if(Atributs.SerebroAtributes(stack) && request.getName().contains("Серебро"))
            {
                return true;
            }
            if(Atributs.NeizbezAtributes(stack) && request.getName().contains("Неизбежный скин"))
            {
                return true;
            }
            if(Atributs.TGrani3lvl(stack) && request.getName().contains("Талисман грани"))
            {
                return true;
            }
            if(Atributs.TDedala3lvl(stack) && request.getName().contains("Талисман дедала"))
            {
                return true;
            }
            if(Atributs.TFenix3lvl(stack) && request.getName().contains("Талисман феникса"))
            {
                return true;
            }
            if(Atributs.TExidni3lvl(stack) && request.getName().contains("Талисман ехидны"))
            {
                return true;
            }
            if(Atributs.TGarmonia3lvl(stack) && request.getName().contains("Талисман гармонии"))
            {
                return true;
            }
            if(Atributs.KrushTotemItem(stack) && request.getName().contains("Талисман крушителя"))
            {
                return true;
            }
            if(Atributs.KaratelTotemItem(stack) && request.getName().contains("Талисман карателя"))
            {
                return true;
            }
            if(Atributs.SphereAndromedaMax(stack) && request.getName().contains("Сфера Андромеды"))
            {
                return true;
            }
            if(Atributs.SpherePandoraMax(stack) && request.getName().contains("Сфера Пандора"))
            {
                return true;
            }
            if(Atributs.SphereTitanMax(stack) && request.getName().contains("Сфера Титана"))
            {
                return true;
            }
            if(Atributs.SphereApollonMax(stack) && request.getName().contains("Сфера Аполлона"))
            {
                return true;
            }
            if(Atributs.SphereAstreyaMax(stack) && request.getName().contains("Сфера Астрея"))
            {
                return true;
            }
            if(Atributs.SphereOsirisMax(stack) && request.getName().contains("Сфера Осириса"))
            {
                return true;
            }
            if(Atributs.SphereHimeraMax(stack) && request.getName().contains("Сфера Химеры"))
            {
                return true;
            }
            if(Atributs.isHelmetKrysh(stack) && request.getName().contains("Шлем крушителя"))
            {
                return true;
            }
            if(Atributs.isChestplateKrysh(stack) && request.getName().contains("Нагрудник крушителя"))
            {
                return true;
            }
            if(Atributs.isLeggingsKrysh(stack) && request.getName().contains("Поножи крушителя"))
            {
                return true;
            }
            if(Atributs.isBootsKrysh(stack) && request.getName().contains("Ботинки крушителя"))
            {
                return true;
            }
            if(Atributs.isMetchKrusha(stack) && request.getName().contains("Меч крушителя"))
            {
                return true;
            }
            if(Atributs.isTridentKryshAttributes(stack) && request.getName().contains("Трезубец крушителя"))
            {
                return true;
            }
            if(Atributs.isKryshPick(stack) && request.getName().contains("Кирка крушителя"))
            {
                return true;
            }
            if(Atributs.MedikAtributes(stack) && request.getName().contains("Зелье медика"))
            {
                return true;
            }
            if(Atributs.SerkaAtributes(stack) && request.getName().contains("Серная кислота"))
            {
                return true;
            }
            if(Atributs.OtrigaName(stack) && request.getName().contains("Отрыжка"))
            {
                return true;
            }
            if(Atributs.PobedilkaAtributes(stack) && request.getName().contains("Зелье победителя"))
            {
                return true;
            }
            if(Atributs.KillerName(stack) && request.getName().contains("Зелье киллера"))
            {
                return true;
            }
            if(Atributs.AgentAtributes(stack) && request.getName().contains("Зелье агента"))
            {
                return true;
            }
            if(Atributs.SferamAtributes(stack) && request.getName().contains("Отмычка к сферам"))
            {
                return true;
            }
            if(Atributs.Po4inkaAtributes(stack) && request.getName().contains("книга починка"))
            {
                return true;
            }
        }
        // Reached when no request with the searched name matched any rule.
        return false;
    }

}
