// Stand-in for the game's server: plain chat and auction (/ah) answers, given on the next game tick as chat packets;
// a lot taken out of the auction window is bought.
package standin;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.inventory.ChestScreen;
import net.minecraft.inventory.container.ChestContainer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.nbt.StringNBT;
import net.minecraft.network.play.client.CClickWindowPacket;
import net.minecraft.network.play.server.SChatPacket;
import net.minecraft.util.text.StringTextComponent;

public class GameServer {
    private static final GameServer INSTANCE = new GameServer();
    private final List<ItemStack> lots = new CopyOnWriteArrayList<>();
    // chat can come from other threads (AutoSetupManager's executor); answers run on the game thread
    private final Queue<String> pending = new ConcurrentLinkedQueue<>();
    private final Map<Integer, ItemStack> shown = new HashMap<>(); // the open auction window's slots and their lots
    private int windowId;

    public static GameServer getInstance() {
        return INSTANCE;
    }

    // the price goes in as the lore line "Цена: N" that AutoSetupManager.getPrice reads
    public void addLot(ItemStack lot, int price) {
        CompoundNBT display = lot.getOrCreateTag().getCompound("display");
        ListNBT lore = new ListNBT();
        lore.add(StringNBT.valueOf("Цена: " + price));
        display.put("Lore", lore);
        lot.getOrCreateTag().put("display", display);
        lots.add(lot);
    }

    public void handleChat(String message) {
        pending.add(message.trim());
    }

    public void tick() {
        String message;
        while ((message = pending.poll()) != null) {
            String[] args = message.split("\\s+", 3);
            if (!args[0].equalsIgnoreCase("/ah")) {
                print(message);
            } else if (args.length == 1) {
                openAuction("");
            } else if (args.length == 3 && args[1].equalsIgnoreCase("search")) {
                openAuction(args[2].toLowerCase());
            } else if (args.length == 3 && args[1].equalsIgnoreCase("sell") && args[2].matches("\\d{1,9}")) {
                sell(Integer.parseInt(args[2]));
            } else {
                print("§c[Аукцион] §fИспользование: /ah, /ah search <название>, /ah sell <цена>");
            }
        }
    }

    private void openAuction(String text) {
        Minecraft mc = Minecraft.getInstance();
        ChestContainer chest = new ChestContainer(++windowId, mc.player.inventory, 6);
        shown.clear();
        int slot = 0;
        for (ItemStack lot : lots) {
            if (slot < 54 && lot.getDisplayName().getString().toLowerCase().contains(text)) {
                shown.put(slot, lot);
                chest.getSlot(slot++).putStack(lot.copy());
            }
        }
        mc.player.openContainer = chest; // windowClick acts on the player's open container
        mc.displayGuiScreen(new ChestScreen(chest, mc.player.inventory, new StringTextComponent("Аукцион")));
    }

    // A lot clicked out of the auction window leaves the auction; the bought stack carries no price line.
    public void handleClick(CClickWindowPacket click) {
        ItemStack lot = click.windowId() == windowId ? shown.remove(click.slotId()) : null;
        if (lot != null && lots.remove(lot)) {
            click.clickedItem().getOrCreateTag().getCompound("display").remove("Lore");
        }
    }

    private void sell(int price) {
        ItemStack held = Minecraft.getInstance().player.getHeldItemMainhand();
        if (held.isEmpty()) {
            print("§c[Аукцион] §fВозьмите предмет в руку");
            return;
        }
        addLot(held.copy(), price);
        print("§a[Аукцион] §fПредмет " + held.getDisplayName().getString() + " выставлен за " + price);
        held.setCount(0);
    }

    private void print(String text) {
        Minecraft.getInstance().getConnection().handleServerPacket(new SChatPacket(new StringTextComponent(text)));
    }
}
