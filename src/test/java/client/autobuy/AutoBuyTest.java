/*
 * Drives the auction auto-buy module through the client's own input: the catalog screen and price
 * dialog, the search and name fields, AutoSetup pricing, buying from auction chests and selling
 * the held item. Field initialisers snapshot the shared state a test may change (requests,
 * inventory, held slot, server lots, deduction, price text, packet count) and restore() puts all
 * of it back, so tests do not depend on their order. The window is resized to 600 high before each
 * test and back to 480 after. Server lots and the module's purchase record are private and are
 * reached by reflection.
 */
package client.autobuy;

import static org.junit.jupiter.api.Assertions.*;

import client.ClientTest;
import client.main.module.impl.misc.AutoBuy;
import client.main.module.settings.impl.BindSetting;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.minecraft.client.gui.screen.inventory.ChestScreen;
import net.minecraft.inventory.container.Container;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.network.play.client.CChatMessagePacket;
import net.minecraft.network.play.client.CClickWindowPacket;
import net.minecraft.util.text.StringTextComponent;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import standin.GameServer;

class AutoBuyTest extends ClientTest {
    /**
     * These snapshots are taken per test, since each test gets a new instance.
     */
    private final AutoBuy module = module(AutoBuy.class);
    private final AutobuyScreen screen = client().getAutobuyScreen();
    private final List<ItemRequest> requests = new ArrayList<>(AutoBuyManager.setting);
    private final List<ItemStack> inventory = mc.player.inventory.mainInventory.stream().map(ItemStack::copy).toList();
    /**
     * Number of packets sent so far; sent() returns only those after it.
     */
    private final int held = mc.player.inventory.currentItem, sent = mc.getConnection().getSentPackets().size();
    private final List<Object> lots = new ArrayList<>(lots());
    private final float deduction = module.PriceDeduction.get();
    private final String cost = ItemPriceScreen.cost;

    @BeforeEach
    void tallWindow() {
        resize(600); // the catalog's search field and AutoSetup button lie outside a 480 high window
    }

    @AfterEach
    void restore() {
        mc.displayGuiScreen(null);
        resize(480);
        AutoBuyManager.setting.clear();
        AutoBuyManager.setting.addAll(requests);
        for (int i = 0; i < inventory.size(); i++) mc.player.inventory.mainInventory.set(i, inventory.get(i));
        mc.player.inventory.currentItem = held;
        lots().clear();
        lots().addAll(lots);
        ((Collection<?>) field(module, "purchases")).clear();
        module.PriceDeduction.set(deduction);
        ItemPriceScreen.cost = cost;
        screen.searchQuery = screen.name = "";
        screen.writingSearch = screen.writingName = false;
        // Unbinds both keys so a later key press does not trigger them.
        bind("Открыть меню", -1);
        bind("Автопродажа", -1);
        module.setEnabled(false);
        // Checked first because toggle flips the state rather than switching it off.
        if (AutoSellManager.isEnabled()) AutoSellManager.toggle();
    }

    @Test
    void bindOpensCatalogAndTileAddsRequestThroughPriceDialog() {
        module.setEnabled(true);
        // The menu key only works while the module is enabled, which is set first.
        bind("Открыть меню", GLFW.GLFW_KEY_J);
        press(GLFW.GLFW_KEY_J);
        assertSame(screen, mc.currentScreen);
        frames(1);
        // Column 5 of the first row is the golden apple tile.
        clickTile(5, 0);
        ItemPriceScreen dialog = assertInstanceOf(ItemPriceScreen.class, mc.currentScreen);
        assertEquals("Золотое яблоко", dialog.getCurrentItem().name);
        while (!ItemPriceScreen.cost.isEmpty()) press(GLFW.GLFW_KEY_BACKSPACE);
        // Add button position: horizontally centred; a dialog 100 high centred vertically with the
        // button 118 below its top, 218 at a scaled height of 300.
        float w = mc.getMainWindow().getScaledWidth() / 2f, add = (mc.getMainWindow().getScaledHeight() - 100) / 2f + 118;
        click(w, add, 0); // an empty price adds nothing
        assertSame(dialog, mc.currentScreen);
        // The request list is unchanged.
        assertEquals(requests, AutoBuyManager.setting);
        type("250");
        click(w, add, 0);
        assertSame(screen, mc.currentScreen);
        ItemRequest request = AutoBuyManager.setting.get(AutoBuyManager.setting.size() - 1);
        // The new request is last, with the item, name and typed price.
        assertEquals(List.of(Items.GOLDEN_APPLE, "Золотое яблоко", 250f), List.of(request.getItem(), request.getName(), request.getCost()));
    }

    @Test
    void rightClickOnRequestIconRemovesIt() {
        ItemRequest request = new ItemRequest(Items.DIAMOND, "Алмаз", 5, 0);
        AutoBuyManager.setting.add(request);
        mc.displayGuiScreen(screen);
        frames(1);
        // Left click first must leave the request; the check runs before each click, so the loop
        // also proves the right click removes it.
        for (int button = 0; button < 2; button++) {
            assertTrue(AutoBuyManager.setting.contains(request), "button " + button);
            click(request.x + 10, request.y + 10, button);
            frames(1);
        }
        assertFalse(AutoBuyManager.setting.contains(request));
    }

    @Test
    void searchFieldFiltersCatalog() {
        int catalog = AutobuyScreen.allitems.size();
        // The catalog is static; building another screen must not add to it.
        new AutobuyScreen(new StringTextComponent(""));
        assertEquals(catalog, AutobuyScreen.allitems.size(), "a second screen shares the one catalog");
        mc.displayGuiScreen(screen);
        frames(1);
        // The search field, left of and above the screen's origin.
        click(screen.x - 15, screen.y - 20, 0);
        // Typed as key presses, which the screen turns into lowercase letters.
        for (int key : new int[]{GLFW.GLFW_KEY_A, GLFW.GLFW_KEY_P, GLFW.GLFW_KEY_P, GLFW.GLFW_KEY_L, GLFW.GLFW_KEY_E}) press(key);
        assertEquals("apple", screen.searchQuery);
        frames(1);
        clickTile(1, 0); // Элитры unfiltered; "apple" leaves Чарка and Золотое яблоко
        assertEquals("Золотое яблоко", assertInstanceOf(ItemPriceScreen.class, mc.currentScreen).getCurrentItem().name);
        mc.displayGuiScreen(screen);
        // Set directly with a capital letter to check filtering ignores case and that the tile
        // grid clicked matches the one drawn.
        screen.searchQuery = "Apple";
        frames(1);
        clickTile(1, 0);
        assertEquals("Золотое яблоко", assertInstanceOf(ItemPriceScreen.class, mc.currentScreen).getCurrentItem().name, "clicks filter as drawn");
    }

    @Test
    void ctrlVPastesClipboardWithoutTheKeyLetter() {
        mc.displayGuiScreen(screen);
        frames(1);
        click(screen.x + screen.width + 20, screen.y + 15, 0); // the name field
        GLFW.glfwSetClipboardString(mc.getMainWindow().getHandle(), "Тотем 5");
        // Ctrl+V as one press event; the pasted text is added without the letter v and with the
        // space dropped.
        mc.keyboardListener.onKey(GLFW.GLFW_KEY_V, 0, GLFW.GLFW_PRESS, GLFW.GLFW_MOD_CONTROL);
        assertEquals("Тотем5", screen.name);
    }

    @Test
    void autoSetupAfterABuyStoresLowestValidPriceOnSaleLessDeduction() throws InterruptedException {
        // The 20 taken off the lowest price here is a percentage: 150 less 20 percent is 120.
        module.PriceDeduction.set(20f);
        // Item type differs from the request, so it must not count as a price.
        GameServer.getInstance().addLot(named(Items.GOLDEN_CARROT, "Золотое яблоко"), 50); // not a valid golden apple
        ItemRequest request = new ItemRequest(Items.GOLDEN_APPLE, "Золотое яблоко", 100, 0);
        AutoBuyManager.setting.add(request);
        module.setEnabled(true);
        mc.player.sendChatMessage("/ah search золотое");
        ticks(2); // AutoBuy buys the lot at 100; the apple it gets carries no price line
        module.setEnabled(false);
        // a cheaper enchanted apple among the golden apple's results stays out of its price
        GameServer.getInstance().addLot(named(Items.ENCHANTED_GOLDEN_APPLE, "Золотое яблоко"), 60);
        AutoBuyManager.setting.add(new ItemRequest(Items.ENCHANTED_GOLDEN_APPLE, "Чарка", 10, 0));
        mc.displayGuiScreen(screen);
        frames(1);
        // The AutoSetup button below the screen's origin.
        click(screen.x - 25, screen.y + 257, 0); // AutoSetup
        List<String> chat = mc.ingameGUI.getChatGUI().getLines(); // filled by AutoSetup's executor thread
        // Polls up to 100 ticks about 50 ms apart, until the last chat line contains Успешно.
        for (int i = 0; i < 100 && (chat.isEmpty() || !chat.get(chat.size() - 1).contains("Успешно")); i++) {
            ticks(1);
            Thread.sleep(50);
        }
        Thread.sleep(100);
        // Leaves time for the last command and ticks once so the server's reply opens the chest.
        ticks(1); // answers the "/ah" AutoSetup sends last
        assertInstanceOf(ChestScreen.class, mc.currentScreen);
        assertEquals(120f, request.getCost(), "the lot at 150 is the lowest still on sale");
    }

    @Test
    void autoBuyBuysLotsAtOrUnderCostOnce() {
        // Buy golden apples named like this at 100 or less.
        AutoBuyManager.setting.add(new ItemRequest(Items.GOLDEN_APPLE, "Золотое яблоко", 100, 0));
        module.setEnabled(true);
        mc.player.sendChatMessage("/ah search золотое");
        // One tick lets the search command open the auction chest.
        ticks(1);
        Container chest = ((ChestScreen) mc.currentScreen).getContainer();
        // A matching item with no price line in slot 2 must not be bought.
        chest.getSlot(2).putStack(named(Items.GOLDEN_APPLE, "Золотое яблоко")); // no price line
        ticks(2);
        // Only slot 0 was bought; slots 1 and 2 stay filled.
        assertEquals(List.of(true, false, false), List.of(chest.getSlot(0).getStack().isEmpty(),
                chest.getSlot(1).getStack().isEmpty(), chest.getSlot(2).getStack().isEmpty()));
        mc.player.sendChatMessage("/ah search золотое");
        ticks(3);
        // Slot 0 is filled again in the new search, yet the count below shows no second purchase.
        assertFalse(((ChestScreen) mc.currentScreen).getContainer().getSlot(0).getStack().isEmpty());
        // Exactly one click packet since the test began: the single purchase.
        assertEquals(1, sent().stream().filter(p -> p instanceof CClickWindowPacket).count());
    }

    @Test
    void autoSellSendsSellForMatchingHeldItemOnly() {
        // Sell price 120 for this request.
        AutoBuyManager.setting.add(new ItemRequest(Items.GOLDEN_APPLE, "Золотое яблоко", 100, 120));
        module.setEnabled(true);
        bind("Автопродажа", GLFW.GLFW_KEY_K);
        press(GLFW.GLFW_KEY_K);
        assertTrue(AutoSellManager.isEnabled());
        mc.player.inventory.currentItem = 0;
        // Only the last stack matches both item and display name; each gets two ticks to react.
        for (ItemStack stack : List.of(new ItemStack(Items.GOLDEN_APPLE), named(Items.GOLDEN_CARROT, "Золотое яблоко"),
                named(Items.GOLDEN_APPLE, "Золотое яблоко"))) {
            mc.player.inventory.mainInventory.set(0, stack);
            ticks(2);
        }
        // The one chat packet must be the sell command at the request's price.
        assertEquals(List.of("/ah sell 120"), sent().stream().filter(p -> p instanceof CChatMessagePacket)
                .map(p -> ((CChatMessagePacket) p).getMessage()).toList());
    }

    private List<?> sent() {
        List<?> packets = mc.getConnection().getSentPackets();
        // Packets sent since this test instance was built.
        return packets.subList(sent, packets.size());
    }

    private void clickTile(int column, int row) {
        // Catalog tiles are 24 scaled pixels apart, starting 183 left of and 18 below the screen's
        // origin.
        click(screen.x - 183 + column * 24, screen.y + 18 + row * 24, 0);
    }

    private void bind(String name, int key) {
        // Finds the bind setting by display name and sets its key; -1 leaves it unbound.
        module.getSettings().stream().filter(s -> s.getName().equals(name)).findFirst().map(BindSetting.class::cast).orElseThrow().set(key);
    }

    private static ItemStack named(Item item, String name) {
        ItemStack stack = new ItemStack(item);
        // Display name only; the stack carries no price line.
        stack.setDisplayName(new StringTextComponent(name));
        return stack;
    }

    private static void resize(int height) {
        // Width 854 keeps the scaled width at 427.
        GLFW.glfwSetWindowSize(mc.getMainWindow().getHandle(), 854, height);
        // Renders up to 50 frames while the window reports the new height, then one more to lay
        // screens out again.
        for (int i = 0; i < 50 && mc.getMainWindow().getHeight() != height; i++) frames(1);
        frames(1);
        // A scaled height of half the window confirms GUI scale 2.
        assertEquals(height / 2, mc.getMainWindow().getScaledHeight());
    }

    @SuppressWarnings("unchecked")
    private static List<Object> lots() {
        // The server's lot list itself, so adding to or clearing it changes what searches return.
        return (List<Object>) field(GameServer.getInstance(), "lots");
    }

    private static Object field(Object owner, String name) {
        try {
            // Looks in the runtime class only; a missing field fails the test as an
            // AssertionError.
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
