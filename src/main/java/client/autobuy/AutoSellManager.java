/*
 * Toggles automatic selling. While it is enabled, a held stack is checked against the shared
 * requests in AutoBuyManager. The first live request whose item matches and whose name appears in
 * the stack's display name sends an /ah sell chat command at that request's autoSellPrice, plus a
 * local notice. toggle posts a chat message, so it needs a player to be present.
 */
package client.autobuy;

import client.util.client.IMinecraft;

import net.minecraft.item.ItemStack;
import net.minecraft.util.text.StringTextComponent;

public class AutoSellManager implements IMinecraft {
    private static boolean isEnabled = false;

    public static void toggle() {
        isEnabled = !isEnabled;
        if (isEnabled) {
            mc.player.sendMessage(new StringTextComponent("§a[AutoSell] §fАвтоматическая продажа включена"
            ), mc.player.getUniqueID());
        } else {
            mc.player.sendMessage(new StringTextComponent("§c[AutoSell] §fАвтоматическая продажа выключена"), mc.player.getUniqueID());
        }
    }

    public static void checkAndSellItem(ItemStack heldItem) {
        // Does nothing while disabled, or for a null or empty stack.
        if (!isEnabled || heldItem == null || heldItem.isEmpty()) return;

        for (ItemRequest item : AutoBuyManager.setting) {
            // Entries flagged by safeDelete are skipped.
            if (item == null || item.need_remove) continue;
            if (isItemMatch(heldItem, item)) {
                String sellCommand = "/ah sell " + item.autoSellPrice;
                mc.player.sendChatMessage(sellCommand);
                // Отправляем сообщение о продаже предмета
                mc.player.sendMessage(
                        new StringTextComponent(String.format("§a[AutoSell] §fПродаю предмет %s за %d монет",
                                item.getName(),
                                item.autoSellPrice)),
                        mc.player.getUniqueID()
                );
                // Stops after the first match, so one stack produces a single sell command.
                break;
            }
        }
    }

    private static boolean isItemMatch(ItemStack stack, ItemRequest item) {
        if (stack == null || stack.isEmpty()) return false;
        if (stack.getItem() != item.item) return false;

        String stackName = stack.getDisplayName().getString();
        // This is a substring match, so a request named "Sword" also matches a stack shown as
        // "Diamond Sword".
        return stackName.contains(item.getName());
    }

    public static boolean isEnabled() {
        return isEnabled;
    }
}
