/*
 * Keeps one shared static list of item requests, with at most one entry per name.
 */
package client.autobuy;

import java.util.ArrayList;

public class AutoBuyManager {
    public static ArrayList<ItemRequest> setting = new ArrayList<>();
    public static boolean buyAll = false;
    /**
     * On a matching name, only the existing entry's cost is updated and the other fields of the
     * new request are dropped.
     */
    public static void addItem(ItemRequest item) {
        for (ItemRequest existingItem : setting) {
            if (existingItem.getName().equals(item.getName())) {
                // Обновляем цену у существующего предмета
                existingItem.cost = item.getCost();
                return;
            }
        }
        setting.add(item);
    }
    /**
     * This only flags the request, which stays in the list.
     */
    public static void safeDelete(ItemRequest item){
        item.need_remove = true;
    }
}
