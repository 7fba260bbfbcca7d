/*
 * Each static predicate accepts a stack only when its item is the expected vanilla type and its
 * display name contains a fixed text, and every one of them delegates to the single private
 * helper. Tiers of the same thing often share one item type, so only the name text tells them
 * apart: the three chunk loaders, the four campfire grades, the seven totems and the seven
 * player-head spheres. The text match is a case-sensitive contains on the rendered name, so any
 * extra words around the text still pass. The predicates are package-private and can be called
 * only from classes in client.autobuy.
 */
package client.autobuy;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;

/** Server item checks for AutoSetupManager.isItemValid: item type plus a display-name substring. */
public class Atributs {
    /**
     * A null item turns off the type check, so only the name decides. Otherwise the Item
     * singletons are compared by identity. The && short-circuits, so a stack of the wrong type
     * never has its name read. The name must contain the text in exactly this case.
     */
    private static boolean is(ItemStack s, Item item, String name) {
        return (item == null || s.getItem() == item) && s.getDisplayName().getString().contains(name);
    }

    /**
     * Both checks use TNT, so only the name text separates these two items.
     */
    static boolean ViteAtributes(ItemStack s) { return is(s, Items.TNT, "Таер вайт"); }
    static boolean BLACKAtributes(ItemStack s) { return is(s, Items.TNT, "Тайр блэк"); }
    static boolean DamagerAtributes(ItemStack s) { return is(s, Items.JIGSAW, "Дамагер"); }
    /**
     * These three differ only in the size suffix, and no text contains another, so a stack matches
     * at most one of them.
     */
    static boolean Progruzka1x1Atributes(ItemStack s) { return is(s, Items.STRUCTURE_BLOCK, "Прогрузчик чанков 1x1"); }
    static boolean Progruzka3x3Atributes(ItemStack s) { return is(s, Items.STRUCTURE_BLOCK, "Прогрузчик чанков 3x3"); }
    static boolean Progruzka5x5Atributes(ItemStack s) { return is(s, Items.STRUCTURE_BLOCK, "Прогрузчик чанков 5x5"); }
    /**
     * These four share the campfire type and a common prefix, and only the word in parentheses
     * tells the grade apart.
     */
    static boolean Siganieob4Atributes(ItemStack s) { return is(s, Items.CAMPFIRE, "Сигнальный огонь (обычный)"); }
    static boolean SiganiebogatiAtributes(ItemStack s) { return is(s, Items.CAMPFIRE, "Сигнальный огонь (богатый)"); }
    static boolean SiganieelitniAtributes(ItemStack s) { return is(s, Items.CAMPFIRE, "Сигнальный огонь (элитный)"); }
    static boolean SiganieLegendaiAtributes(ItemStack s) { return is(s, Items.CAMPFIRE, "Сигнальный огонь (легендарный)"); }
    /**
     * PAPER backs two different skins (here and NeizbezAtributes), which the name text tells
     * apart.
     */
    static boolean DrakoniuAtributes(ItemStack s) { return is(s, Items.PAPER, "Драконий скин"); }
    static boolean PlastAtributes(ItemStack s) { return is(s, Items.DRIED_KELP, "Пласт"); }
    /**
     * Both arrow checks use TIPPED_ARROW, so the name text alone separates them.
     */
    static boolean LediankaAtributes(ItemStack s) { return is(s, Items.TIPPED_ARROW, "Ледяная стрела"); }
    static boolean ParanoiaAtributes(ItemStack s) { return is(s, Items.TIPPED_ARROW, "Стрела паранои"); }
    static boolean ArbikKrysa(ItemStack s) { return is(s, Items.CROSSBOW, "Арбалет крушителя"); }
    static boolean TrapkaAtributes(ItemStack s) { return is(s, Items.NETHERITE_SCRAP, "Трапка"); }
    static boolean BozkaAtributes(ItemStack s) { return is(s, Items.PHANTOM_MEMBRANE, "Божья аура"); }
    static boolean SerebroAtributes(ItemStack s) { return is(s, Items.IRON_NUGGET, "Серебро"); }
    static boolean NeizbezAtributes(ItemStack s) { return is(s, Items.PAPER, "Неизбежный скин"); }
    /**
     * All seven totem checks, down to KaratelTotemItem, use TOTEM_OF_UNDYING and the same leading
     * word, so only the word after it differs.
     */
    static boolean TGrani3lvl(ItemStack s) { return is(s, Items.TOTEM_OF_UNDYING, "Талисман грани"); }
    static boolean TDedala3lvl(ItemStack s) { return is(s, Items.TOTEM_OF_UNDYING, "Талисман дедала"); }
    static boolean TFenix3lvl(ItemStack s) { return is(s, Items.TOTEM_OF_UNDYING, "Талисман феникса"); }
    static boolean TExidni3lvl(ItemStack s) { return is(s, Items.TOTEM_OF_UNDYING, "Талисман ехидны"); }
    static boolean TGarmonia3lvl(ItemStack s) { return is(s, Items.TOTEM_OF_UNDYING, "Талисман гармонии"); }
    static boolean KrushTotemItem(ItemStack s) { return is(s, Items.TOTEM_OF_UNDYING, "Талисман крушителя"); }
    static boolean KaratelTotemItem(ItemStack s) { return is(s, Items.TOTEM_OF_UNDYING, "Талисман карателя"); }
    /**
     * The seven sphere checks all match PLAYER_HEAD, and only the name after the shared leading
     * word separates them.
     */
    static boolean SphereAndromedaMax(ItemStack s) { return is(s, Items.PLAYER_HEAD, "Сфера Андромеды"); }
    static boolean SpherePandoraMax(ItemStack s) { return is(s, Items.PLAYER_HEAD, "Сфера Пандора"); }
    static boolean SphereTitanMax(ItemStack s) { return is(s, Items.PLAYER_HEAD, "Сфера Титана"); }
    static boolean SphereApollonMax(ItemStack s) { return is(s, Items.PLAYER_HEAD, "Сфера Аполлона"); }
    static boolean SphereAstreyaMax(ItemStack s) { return is(s, Items.PLAYER_HEAD, "Сфера Астрея"); }
    static boolean SphereOsirisMax(ItemStack s) { return is(s, Items.PLAYER_HEAD, "Сфера Осириса"); }
    static boolean SphereHimeraMax(ItemStack s) { return is(s, Items.PLAYER_HEAD, "Сфера Химеры"); }
    /**
     * Each piece of this set has its own item type, so the type already narrows the match before
     * the name is read.
     */
    static boolean isHelmetKrysh(ItemStack s) { return is(s, Items.NETHERITE_HELMET, "Шлем крушителя"); }
    static boolean isChestplateKrysh(ItemStack s) { return is(s, Items.NETHERITE_CHESTPLATE, "Нагрудник крушителя"); }
    static boolean isLeggingsKrysh(ItemStack s) { return is(s, Items.NETHERITE_LEGGINGS, "Поножи крушителя"); }
    static boolean isBootsKrysh(ItemStack s) { return is(s, Items.NETHERITE_BOOTS, "Ботинки крушителя"); }
    static boolean isMetchKrusha(ItemStack s) { return is(s, Items.NETHERITE_SWORD, "Меч крушителя"); }
    static boolean isTridentKryshAttributes(ItemStack s) { return is(s, Items.TRIDENT, "Трезубец крушителя"); }
    static boolean isKryshPick(ItemStack s) { return is(s, Items.NETHERITE_PICKAXE, "Кирка крушителя"); }
    /**
     * Six potion checks, down to AgentAtributes, share SPLASH_POTION and rely on the name text
     * alone.
     */
    static boolean MedikAtributes(ItemStack s) { return is(s, Items.SPLASH_POTION, "Зелье медика"); }
    static boolean SerkaAtributes(ItemStack s) { return is(s, Items.SPLASH_POTION, "Серная кислота"); }
    static boolean OtrigaName(ItemStack s) { return is(s, Items.SPLASH_POTION, "Отрыжка"); }
    static boolean PobedilkaAtributes(ItemStack s) { return is(s, Items.SPLASH_POTION, "Зелье победителя"); }
    static boolean KillerName(ItemStack s) { return is(s, Items.SPLASH_POTION, "Зелье киллера"); }
    static boolean AgentAtributes(ItemStack s) { return is(s, Items.SPLASH_POTION, "Зелье агента"); }
    static boolean SferamAtributes(ItemStack s) { return is(s, Items.TRIPWIRE_HOOK, "Отмычка к сферам"); }
    /**
     * Because the item is null, a stack of any type passes if its name has this lowercase text. A
     * name that starts with a capital letter at that spot does not match.
     */
    static boolean Po4inkaAtributes(ItemStack s) { return is(s, null, "книга починка"); } // not in the catalog: any item type
}
