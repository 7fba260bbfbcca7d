/*
 * Draws and handles input for a full-screen menu in which the player browses a fixed catalog of
 * items, filters it by a typed search, and scrolls a list of buy requests held in
 * AutoBuyManager.setting. The constructor fills the static allitems catalog once. Each frame,
 * render lays out both lists by writing x, y, width and height into every ItemRequest and every
 * catalog entry that passes the search. mouseClicked and mouseScrolled then hit-test against those
 * coordinates, so positions are only meaningful after a frame has been drawn. Three flags choose
 * which of the name, cost and search strings keyPressed appends to. mouseScrolled only moves
 * scroll targets, and render eases and clamps the drawn offsets.
 */
package client.autobuy;

import client.main.Client;
import client.main.module.impl.visuals.HUD;
import client.main.other.litkautil.AnimationMath;
import client.util.client.IMinecraft;
import client.util.display.render.ColorUtil;
import client.util.display.render.RenderUtil;
import client.util.display.render.Scissor;
import client.util.display.render.Stencil;
import client.util.display.render.font.Fonts;
import client.util.display.text.GradientUtil;
import client.util.player.projections.BetterText;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.MainWindow;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.resources.I18n;
import net.minecraft.item.AirItem;
import net.minecraft.item.Items;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.text.ITextComponent;

import org.lwjgl.glfw.GLFW;
import org.lwjgl.opengl.GL11;

import ru.hogoshi.Animation;
import ru.hogoshi.util.Easings;

public class AutobuyScreen extends Screen {
    /**
     * Captured once in the constructor. render reads the scaled window size from it every frame to
     * centre the panels.
     */
    private final MainWindow mainWindow;

    /**
     * Static, so every instance shares it. render replaces it each frame with the result of
     * animate(1f, 0.4f, EXPO_OUT), and getAnimation returns whatever was stored last.
     */
    private static Animation animation = new Animation();

    /**
     * Static and shared. In this class it is only changed by the delete click, which removes
     * editing. The request list that is drawn and clicked is AutoBuyManager.setting.
     */
    public static ArrayList<ItemRequest> itemRequests = new ArrayList<>(List.of());

    /**
     * Static catalog that the grid draws from, filled once by the first constructor. Each entry
     * carries its own selected flag and its layout fields.
     */
    public static ArrayList<Allitem> allitems = new ArrayList<>();

    /**
     * render eases settingsOpenAnim toward 1 while this is true and toward 0 while it is false.
     */
    boolean settings = false;
    /**
     * When true, catalog clicks skip every entry whose selected flag is false. Drawing still shows
     * all entries that match the search.
     */
    boolean onlySelected = false;
    float settingsOpenAnim = 1;
    /**
     * width, height, x and y are recomputed at the start of every render: a 130 by 240 panel,
     * centred, then shifted 90 to the right.
     */
    float width;
    float height;
    float x;
    float y;
    /**
     * Catalog scrolling runs in three stages. The wheel moves scrollingTarget, scrolling follows
     * it, and scrollingOut eases after scrolling and is the offset applied to grid rows.
     */
    float scrolling;
    float scrollingTarget;
    float scrollingOut;
    /**
     * Pixel offset of the request list. It is never positive, because render clamps it to the
     * range from minus scrollLimit to 0.
     */
    float scrollingItems;

    /**
     * The request the delete region acts on. It is only cleared by that delete click.
     */
    ItemRequest editing = null;
    /**
     * name and cost are edited only through keyPressed, while writingName or writingCost is set.
     */
    public String name = "";
    public String cost = "";
    public String searchQuery = "";

    /**
     * mouseClicked keeps at most one of these three flags true. Enter clears the first two but
     * leaves writingSearch as it is.
     */
    boolean writingName = false;
    boolean writingCost = false;
    boolean writingSearch = false;

    /**
     * Its output is appended to the "Поиск" placeholder while searchQuery is empty.
     */
    private final BetterText betterText = new BetterText(List.of("...","...","..."),100);

    public AutobuyScreen(ITextComponent titleIn) {
        super(titleIn);
        mainWindow = IMinecraft.mc.getMainWindow();
        // the catalog is shared: a second screen keeps the entries, and their selection, that it has
        if (!allitems.isEmpty()) return;

        // Every entry starts unselected. Several entries share the same Item, such as player
        // heads, totems and splash potions, so only their name tells them apart, and matchesSearch
        // searches that name too. The catalog has 72 entries.
        allitems.add(new Allitem(Items.TOTEM_OF_UNDYING,false, "Тотем бессмертия"));
        allitems.add(new Allitem(Items.ELYTRA,false, "Элитры"));
        allitems.add(new Allitem(Items.CHORUS_FRUIT,false, "Хорус"));
        allitems.add(new Allitem(Items.GOLDEN_CARROT,false, "Золотая морковь"));
        allitems.add(new Allitem(Items.ENCHANTED_GOLDEN_APPLE,false, "Чарка"));
        allitems.add(new Allitem(Items.GOLDEN_APPLE,false, "Золотое яблоко"));
        allitems.add(new Allitem(Items.DIAMOND,false, "Алмаз"));
        allitems.add(new Allitem(Items.EMERALD_ORE,false, "Изумрудная руда"));
        allitems.add(new Allitem(Items.NETHERITE_INGOT,false, "Незеритовый слиток"));
        allitems.add(new Allitem(Items.NETHERITE_PICKAXE,false, "Кирка крушителя"));
        allitems.add(new Allitem(Items.PLAYER_HEAD,false, "Сфера Андромеды"));
        allitems.add(new Allitem(Items.PLAYER_HEAD,false, "Сфера Пандора"));
        allitems.add(new Allitem(Items.PLAYER_HEAD,false, "Сфера Титана"));
        allitems.add(new Allitem(Items.PLAYER_HEAD,false, "Сфера Аполлона"));
        allitems.add(new Allitem(Items.PLAYER_HEAD,false, "Сфера Астрея"));
        allitems.add(new Allitem(Items.PLAYER_HEAD,false, "Сфера Осириса"));
        allitems.add(new Allitem(Items.PLAYER_HEAD,false, "Сфера Химеры"));
        allitems.add(new Allitem(Items.PAPER,false, "Неизбежный скин"));
        allitems.add(new Allitem(Items.DRAGON_HEAD,false, "Голова дракона"));
        allitems.add(new Allitem(Items.CREEPER_HEAD,false, "Голова крипера"));
        allitems.add(new Allitem(Items.SKELETON_SKULL,false, "Голова скелета"));
        allitems.add(new Allitem(Items.WITHER_SKELETON_SKULL,false, "Голова визер-скелета"));
        allitems.add(new Allitem(Items.IRON_NUGGET,false, "Серебро"));
        allitems.add(new Allitem(Items.NETHERITE_SCRAP,false, "Трапка"));
        allitems.add(new Allitem(Items.DRIED_KELP,false, "Пласт"));
        allitems.add(new Allitem(Items.TRIPWIRE_HOOK,false, "Отмычка к сферам"));
        allitems.add(new Allitem(Items.TOTEM_OF_UNDYING,false, "Талисман крушителя"));
        allitems.add(new Allitem(Items.TOTEM_OF_UNDYING,false, "Талисман карателя"));
        allitems.add(new Allitem(Items.TOTEM_OF_UNDYING,false, "Талисман ехидны"));
        allitems.add(new Allitem(Items.TOTEM_OF_UNDYING,false, "Талисман грани"));
        allitems.add(new Allitem(Items.TOTEM_OF_UNDYING,false, "Талисман гармонии"));
        allitems.add(new Allitem(Items.TOTEM_OF_UNDYING,false, "Талисман дедала"));
        allitems.add(new Allitem(Items.TOTEM_OF_UNDYING,false, "Талисман феникса"));
        allitems.add(new Allitem(Items.SPLASH_POTION,false, "Зелье медика"));
        allitems.add(new Allitem(Items.SPLASH_POTION,false, "Серная кислота"));
        allitems.add(new Allitem(Items.SPLASH_POTION,false, "Отрыжка"));
        allitems.add(new Allitem(Items.SPLASH_POTION,false, "Зелье победителя"));
        allitems.add(new Allitem(Items.SPLASH_POTION,false, "Зелье киллера"));
        allitems.add(new Allitem(Items.SPLASH_POTION,false, "Зелье агента"));
        allitems.add(new Allitem(Items.NETHERITE_SWORD,false, "Меч крушителя"));
        allitems.add(new Allitem(Items.TRIDENT,false, "Трезубец крушителя"));
        allitems.add(new Allitem(Items.CROSSBOW,false, "Арбалет крушителя"));
        allitems.add(new Allitem(Items.NETHERITE_HELMET,false, "Шлем крушителя"));
        allitems.add(new Allitem(Items.NETHERITE_CHESTPLATE,false, "Нагрудник крушителя"));
        allitems.add(new Allitem(Items.NETHERITE_LEGGINGS,false, "Поножи крушителя"));
        allitems.add(new Allitem(Items.NETHERITE_BOOTS,false, "Ботинки крушителя"));
        allitems.add(new Allitem(Items.SHULKER_BOX,false, "Шалкер"));
        allitems.add(new Allitem(Items.OBSIDIAN,false, "Обсидиан"));
        allitems.add(new Allitem(Items.EXPERIENCE_BOTTLE,false, "Пузырек опыта"));
        allitems.add(new Allitem(Items.TIPPED_ARROW,false, "Стрела паранои"));
        allitems.add(new Allitem(Items.TIPPED_ARROW,false, "Ледяная стрела"));
        allitems.add(new Allitem(Items.PAPER,false, "Драконий скин"));
        allitems.add(new Allitem(Items.CAMPFIRE,false, "Обычный мист"));
        allitems.add(new Allitem(Items.CAMPFIRE,false, "Богатый мист"));
        allitems.add(new Allitem(Items.CAMPFIRE,false, "Элитный мист"));
        allitems.add(new Allitem(Items.CAMPFIRE,false, "Легендарный мист"));
        allitems.add(new Allitem(Items.STRUCTURE_BLOCK,false, "Прогрузчик чанков 1x1"));
        allitems.add(new Allitem(Items.STRUCTURE_BLOCK,false, "Прогрузчик чанков 3x3"));
        allitems.add(new Allitem(Items.STRUCTURE_BLOCK,false, "Прогрузчик чанков 5x5"));
        allitems.add(new Allitem(Items.JIGSAW,false, "Дамагер"));
        allitems.add(new Allitem(Items.SPAWNER,false, "Спавнер"));
        allitems.add(new Allitem(Items.DIAMOND_BLOCK,false, "Амазный блок"));
        allitems.add(new Allitem(Items.VILLAGER_SPAWN_EGG,false, "яйцо жителя"));
        allitems.add(new Allitem(Items.ZOMBIE_VILLAGER_SPAWN_EGG,false, "Яйцо зомби-крестьянина"));
        allitems.add(new Allitem(Items.BEACON,false, "Маяк"));
        allitems.add(new Allitem(Items.TNT,false, "Таер вайт"));
        allitems.add(new Allitem(Items.TNT,false, "Таер блэк"));
        allitems.add(new Allitem(Items.SUGAR,false, "Явная пыль"));
        allitems.add(new Allitem(Items.ENDER_EYE,false, "Дезориентация"));
        allitems.add(new Allitem(Items.GUNPOWDER,false, "Порох"));
        allitems.add(new Allitem(Items.PHANTOM_MEMBRANE,false, "Божья аура"));
        allitems.add(new Allitem(Items.SOUL_LANTERN,false, "Проклятая душа"));
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        // Every click is passed to every request, with no region test here. Each request compares
        // the click with the bounds render last gave it.
        for (ItemRequest request : AutoBuyManager.setting) {
            request.onClick(mouseX,mouseY,button);
        }
        // Catalog clicks use matchesSearch, the filter that render draws by (it skips Air), and
        // with onlySelected they skip unselected entries.
        if(RenderUtil.isInRegion(mouseX, mouseY,x - 200,y, 500, height)){
            for (Allitem item : allitems) {
                if(onlySelected && !item.selected){continue;}
                if(!matchesSearch(item))
                    continue;
                item.click(mouseX,mouseY,button);
            }
        }
        // Each field region toggles its own flag and clears the other two. At most one of
        // writingName, writingCost and writingSearch is ever true after a click.
        if(RenderUtil.isInRegion(mouseX, mouseY,x + width + 6, y + 10, width - 6, 10)){
            writingName = !writingName;
            writingCost = false;
            writingSearch = false;
        }
        if(RenderUtil.isInRegion(mouseX, mouseY,x + width + 6, y + 23, width - 6, 10)){
            writingName = false;
            writingCost = !writingCost;
            writingSearch = false;
        }
        if(RenderUtil.isInRegion(mouseX, mouseY,x - 50, y - 27, 70, 13)){
            writingName = false;
            writingCost = false;
            writingSearch = !writingSearch;
        }
        // The right half of a row at y + 49 deletes editing, and only while editing is set. It
        // removes the request from itemRequests, not from AutoBuyManager.setting.
        if(RenderUtil.isInRegion(mouseX, mouseY,x + width + 6 + width / 2, y + 49, width / 2 - 4, 10) && editing != null){
            itemRequests.remove(editing);
            editing = null;
        }
        // The button area lies around the "AutoSetup" label drawn at y + 244.7. Returning true
        // skips super, but the field toggles above have already run for this click.
        if (RenderUtil.isInRegion(mouseX, mouseY, x - 75, y + 247, 100, 20)) {
            AutoSetupManager.startSetup();
            return true;
        }
        return super.mouseClicked(mouseX, mouseY, button);
    }


    @Override
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        // The clipboard is read on every key press, even when the key is not a paste shortcut.
        String clipboard =  IMinecraft.mc.keyboardListener.getClipboardString();

        // Caps Lock counts as upper case just like Shift. The symbol table below, however, checks
        // isShiftPressed only. So Caps Lock with "1" still types "1", while Shift with "1" types
        // "!".
        boolean isShiftPressed = (modifiers & GLFW.GLFW_MOD_SHIFT) != 0;
        boolean isControlPressed = (modifiers & GLFW.GLFW_MOD_CONTROL) != 0;
        boolean isUpperCase = isShiftPressed || (modifiers & GLFW.GLFW_MOD_CAPS_LOCK) != 0;

        switch (keyCode) {
            // Space is handled apart from the default branch and appended to every active buffer.
            case GLFW.GLFW_KEY_SPACE:
                if (writingName) {
                    name += " ";
                }
                if (writingCost) {
                    cost += " ";
                }
                if (writingSearch) {
                    searchQuery += " ";
                }
                break;
            case GLFW.GLFW_KEY_ENTER:
                writingName = false;
                writingCost = false;
                break;
            // Each buffer loses its last character only if it is active and not empty, so
            // substring never gets a negative end index.
            case GLFW.GLFW_KEY_BACKSPACE:
                if (!name.isEmpty() && writingName) {
                    name = name.substring(0, name.length() - 1);
                } if (!cost.isEmpty() && writingCost) {
                    cost = cost.substring(0, cost.length() - 1);
                }
                if (!searchQuery.isEmpty() && writingSearch) {
                    searchQuery = searchQuery.substring(0, searchQuery.length() - 1);
                }
                break;
            default:
                // GLFW gives no key name for non-printable keys such as arrows or function keys,
                // so those keys type nothing.
                String keyName = GLFW.glfwGetKeyName(keyCode, scanCode);
                // With Ctrl held the key is a shortcut and types nothing; Ctrl+V pastes below.
                if (keyName != null && !isControlPressed) {
                    // Only letters are upper-cased, and only when Shift or Caps Lock is on.
                    // Everything else is lower-cased.
                    if (isUpperCase && Character.isLetter(keyName.charAt(0))) {
                        keyName = keyName.toUpperCase();
                    } else {
                        keyName = keyName.toLowerCase();
                    }
                    // A single non-alphanumeric character typed with Shift or Caps Lock is looked
                    // up again, with scanCode lowered by 'Z' - 'A', that is 25.
                    if (isUpperCase && !Character.isLetterOrDigit(keyName.charAt(0)) && keyName.length() == 1) {
                        keyName = GLFW.glfwGetKeyName(keyCode, scanCode + 'A' - 'Z');
                    }
                    // Shift maps the unshifted character of a US layout to its shifted one. For
                    // example, "9" becomes "(" and "-" becomes "_". Keys not listed keep their
                    // name.
                    if (isShiftPressed) {
                        if (keyName.equals(";")) {
                            keyName = ":";
                        } else if (keyName.equals("'")) {
                            keyName = "\"";
                        } else if (keyName.equals(",")) {
                            keyName = "<";
                        } else if (keyName.equals(".")) {
                            keyName = ">";
                        } else if (keyName.equals("/")) {
                            keyName = "?";
                        } else if (keyName.equals("\\")) {
                            keyName = "|";
                        } else if (keyName.equals("1")) {
                            keyName = "!";
                        } else if (keyName.equals("2")) {
                            keyName = "@";
                        } else if (keyName.equals("3")) {
                            keyName = "#";
                        } else if (keyName.equals("4")) {
                            keyName = "$";
                        } else if (keyName.equals("5")) {
                            keyName = "%";
                        } else if (keyName.equals("6")) {
                            keyName = "^";
                        } else if (keyName.equals("7")) {
                            keyName = "&";
                        } else if (keyName.equals("8")) {
                            keyName = "*";
                        } else if (keyName.equals("9")) {
                            keyName = "(";
                        } else if (keyName.equals("0")) {
                            keyName = ")";
                        } else if (keyName.equals("-")) {
                            keyName = "_";
                        }
                    }
                    // The character is appended to every buffer whose flag is set. Because of the
                    // click logic, at most one flag is set.
                    if (writingName) {
                        name += keyName;
                    }
                    if (writingCost) {
                        cost += keyName;
                    }
                    if (writingSearch) {
                        searchQuery += keyName;
                    }
                }
                break;
        }

        // Ctrl+V or Ctrl+M pastes the clipboard with every space removed, into name or cost only,
        // never into search.
        if ((keyCode == GLFW.GLFW_KEY_V || keyCode == GLFW.GLFW_KEY_M) && isControlPressed) {
            // Only the ' ' character is dropped; tabs and newlines are kept. For example, a
            // clipboard of "12 500" appends "12500" to cost. The default branch typed nothing for
            // V or M because Ctrl was held.
            ArrayList<String> textToPaste = new ArrayList<>();
            char[] chars = clipboard.toCharArray();
            for (char c : chars) {
                if (c != ' ') {
                    textToPaste.add(String.valueOf(c));
                }
            }
            if (writingName) {
                name += String.join("", textToPaste);
            }
            if (writingCost){
                cost += String.join("", textToPaste);
            }
        }
        // super always runs last, so the parent still handles keys such as Escape.
        return super.keyPressed(keyCode, scanCode, modifiers);
    }

    @Override
    public boolean mouseScrolled(double mouseX, double mouseY, double delta) {
        // The request list region is tested first. Over it, one wheel notch moves the list by 8
        // pixels. Otherwise, over the catalog column to the left of x, the catalog target moves by
        // 10.
        if(RenderUtil.isInRegion(mouseX, mouseY, x, y + 20, width, height -20)) {
            scrollingItems+=(float) (delta * 8);
        } else if (RenderUtil.isInRegion(mouseX, mouseY, x - 200, y, 200, height)) {
            scrollingTarget += (float) (delta * 10);
        }
        return super.mouseScrolled(mouseX, mouseY, delta);
    }

    /**
     * Adds nothing. Text entry is built from key names in keyPressed, not from the code points
     * that arrive here.
     */
    @Override
    public boolean charTyped(char codePoint, int modifiers) {
        return super.charTyped(codePoint, modifiers);
    }

    /**
     * Air never matches. An empty query matches every other item. Otherwise every
     * whitespace-separated word of the lower-cased query must appear in the translated item name
     * or in the entry's own name. For example, "сфера тит" matches "Сфера Титана", because both
     * words are substrings of it. A query of only spaces leaves no non-empty word to test, so it
     * matches everything.
     */
    private boolean matchesSearch(Allitem item) {
        if (item.item instanceof AirItem) {
            return false;
        }
        if (this.searchQuery.isEmpty()) {
            return true;
        }
        String searchText = this.searchQuery.toLowerCase();
        // I18n.format gives the item's name in the client's current language, so searches work in
        // that language as well as by the custom name.
        String itemName = I18n.format(item.item.getTranslationKey()).toLowerCase();
        String customName = item.name.toLowerCase();
        String[] searchWords = searchText.split("\\s+");

        for (String word : searchWords) {
            if (!(itemName.contains(word) || customName.contains(word))) {
                return false;
            }
        }
        return true;
    }


    @Override
    public void render(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {

        // With the blurInventory option on, the screen gets a lighter 135-alpha overlay plus a
        // blur of 5. Without it, a plain 150-alpha overlay is drawn.
        if (Client.getInstance().getModuleManager().getBetterMinecraft().blurInventory.get()) {
            RenderUtil.drawRoundedRect( 0, 0, minecraft.getMainWindow().getScaledWidth(), minecraft.getMainWindow().getScaledHeight(), 0, ColorUtil.rgba(0,0,0,135));
            RenderUtil.Blur.blur(5);
        } else {
            RenderUtil.drawRoundedRect( 0, 0, minecraft.getMainWindow().getScaledWidth(), minecraft.getMainWindow().getScaledHeight(), 0, ColorUtil.rgba(0,0,0,150));
        }

        betterText.getOutput();

        // Paired with the no-argument call near the end of render. The panels, request list and
        // catalog grid are drawn between the two calls.
        IMinecraft.mc.gameRenderer.setupOverlayRendering(2);

        // Requests flagged need_remove are dropped before layout, so they are neither drawn nor
        // clicked afterwards.
        AutoBuyManager.setting.removeIf(i -> i.need_remove);
        
        // scrollingOut moves toward scrolling at speed 15. The grid uses scrollingOut, so catalog
        // rows glide after the wheel.
        scrollingOut = AnimationMath.fast(scrollingOut, scrolling, 15);
        scrollingItems = AnimationMath.fast(scrollingItems, scrollingItems, 15);

        width = 130;
        height = 240;
        // For example, with a scaled window of 480 by 270, x is 240 - 65 + 90 = 265 and y is 135 -
        // 120 = 15.
        x = mainWindow.getScaledWidth() / 2f - width / 2f + 90;
        y = mainWindow.getScaledHeight() / 2f - height / 2f;
        int vec = 8;
        // A single 350-wide background starting at x - 200 holds the catalog on the left and the
        // requests on the right.
        HUD.drawClientRect(x - 200, y- 5, 350, height, matrixStack, 10);

        HUD.drawClientRect(x - 60, y + 240, width -60 , height - 221, matrixStack, 5);
        ITextComponent listTitle = GradientUtil.gradient("Список предметов", ColorUtil.getColor(0), ColorUtil.multDark(ColorUtil.getColor(0), 0.4f));
        Fonts.regular_medium.drawCenteredText(matrixStack, listTitle, x + width - 230, y + 0.5f, 8, 0.05f);
        Fonts.regular_medium.drawCenteredText(matrixStack, "Ваши запросы на покупку", x + width / 2 + 10, y + 7, ColorUtil.rgb(220, 230, 240), 7, 0.05f);
        Fonts.regular_medium.drawCenteredText(matrixStack, "AutoSetup", x - 25, y + 244.7f , ColorUtil.rgba(225,225,225,225), 7.5f, 0.05f);
        // Rows are 24 apart and the visible list height is height - 35 = 205. For example, 12
        // requests take 288, so scrollLimit is 83 and scrollingItems stays between -83 and 0.
        // Eight or fewer requests give a limit of 0 and no scrolling.
        float itemHeight = 24;
        float maxItemsHeight = AutoBuyManager.setting.size() * itemHeight;
        float scrollLimit = Math.max(0, maxItemsHeight - (height - 35));
        scrollingItems = MathHelper.clamp(scrollingItems, -scrollLimit, 0);
        float offY = scrollingItems;
        // Bounds are written for every request, even those not drawn, so that onClick always sees
        // current positions. A request is drawn only when it overlaps the band from y + 35 to y +
        // height - 30.
        for (ItemRequest request : AutoBuyManager.setting) {
            float itemY = offY + y + 20;
            request.y = itemY;
            request.x = x +1;
            request.height = 18;
            request.width = width + 10;
            if (itemY + request.height >= y + 35 && itemY <= y + height - 30) {
                request.render(matrixStack, mouseX, mouseY);
            }
            offY += itemHeight;
        }
        settingsOpenAnim = AnimationMath.fast(settingsOpenAnim,settings ? 1 : 0,10);
        animation = this.animation.animate(1f, 0.4f, Easings.EXPO_OUT);
        {
            GL11.glPushMatrix();
            // This local shadows the field, which is why this.height is used for the panel height
            // inside the block. It grows by 25 per matching entry and is used only for the
            // scrollbar.
            float height = 1;
            // The Stencil calls bracket the catalog loop. The rectangle drawn between
            // initStencilToWrite and readStencilBuffer covers x - 200 to x, and y + 15 to y +
            // height - 8. CutUtil.init is closed by CutUtil.exit after the block.
            CutUtil.init();
            RenderUtil.drawRoundedRect(x - 50,y - 40,90,18,3,new Color(25, 25, 25).getRGB());
            CutUtil.bindZone();
            Stencil.initStencilToWrite();
            RenderUtil.drawRoundedRect(x - 200,y + 15,200,this.height - 23,0,new Color(25, 25, 25).getRGB());
            Stencil.readStencilBuffer(1);

            // Переменные для отрисовки компонентов
            int column = 0; // Текущая позиция по горизонтали
            int row = 0; // Счетчик строк для вертикального отступа

            // Only entries that pass the search take grid slots, so filtering closes the gaps. The
            // same filter decides which entries mouseClicked passes clicks to.
            for (Allitem catalogItem : allitems) {
                if(!matchesSearch(catalogItem)) {
                    continue;
                }
                // Cells are 24 by 24. Their place comes from column and row, and row positions
                // are shifted by the eased scroll offset scrollingOut.
                catalogItem.width = 24;
                catalogItem.height = 24;
                catalogItem.x = x - 195 + column * catalogItem.width;
                catalogItem.y = y + 6 + row * catalogItem.height + scrollingOut;

                // Отрисовка только если находится в области видимости

                column++;
                // A cell is drawn only when it overlaps the panel vertically, from y to y +
                // this.height. Off-screen cells still receive their coordinates.
                if(catalogItem.y < y + this.height && catalogItem.y + catalogItem.height > y ) {
                    catalogItem.render(mouseX, mouseY, matrixStack);
                }
                // Переход на новую строку после 8 элементов
                if(column * catalogItem.width > 170) {
                    // column is increased before this test. After seven cells, 7 × 24 = 168, which
                    // does not wrap. After eight, 192 exceeds 170, so each row holds 8 cells
                    // spanning x - 195 to x - 3.
                    column = 0;
                    row++;
                }

                // Увеличение height (используется для скроллбара)
                height += catalogItem.height + 1;

                // Расчет высоты скроллбара
                float scrollbarHeight = (height - 5);
                // This is recomputed after every entry, from the row and local height reached so
                // far. Content height counts 22 per row, while cells are 24 high.
                float totalContentHeight = ((row + 1) * 22); // Общая высота контента
                float scrollX = x - 200 + 2;

                // Отрисовка скроллбара, если контент больше окна
                if (totalContentHeight > scrollbarHeight) {
                    float scrollbarTrackHeight = scrollbarHeight; // Высота дорожки скроллбара
                    // The thumb length is the track length scaled by the visible fraction, plus
                    // 10. Its top starts at y + 32 and moves down as scrollingOut becomes more
                    // negative.
                    float scrollbarThumbHeight = (scrollbarHeight / totalContentHeight) * scrollbarTrackHeight + 10; // Высота ползунка
                    float scrollbarThumbY = y + 32 - (scrollingOut / totalContentHeight) * scrollbarTrackHeight; // Позиция ползунка

                    float scrollbarY = y + 20;

                    // Отрисовка дорожки и ползунка скроллбара с закругленными углами
                    RenderUtil.Rounded.smooth(matrixStack,  scrollX, scrollbarY + 2, 3, scrollbarTrackHeight + 155, ColorUtil.setAlpha(ColorUtil.multDark(ColorUtil.getColor(0), 0.35f), 90), 2);
                    RenderUtil.Rounded.smooth(matrixStack,  scrollX, scrollbarThumbY, 3, scrollbarThumbHeight, ColorUtil.setAlpha(ColorUtil.getColor(0), 150), 2);

                    RenderUtil.drawShadow( scrollX, scrollbarThumbY, 3, scrollbarThumbHeight, 2, ColorUtil.getColor(0));
                }
            }


            Stencil.uninitStencilBuffer();
            GL11.glPopMatrix();
        }
        // The catalog target is clamped by the number of entries, not by pixels: with 72 entries
        // it ranges from -72 to 10. After that, scrolling closes 20% of the remaining gap each
        // frame. For example, a target of -40 starting from 0 gives -8, then -14.4.
        float maxScroll = Math.max(0, allitems.size());
        scrollingTarget = MathHelper.clamp(scrollingTarget, -maxScroll, 10);

// Плавное приближение scrolling к цели
        scrolling += (scrollingTarget - scrolling) * 0.2f;
        CutUtil.exit();
        IMinecraft.mc.gameRenderer.setupOverlayRendering();
        // The search box is drawn after the overlay scale is reset, at the same scale as its click
        // region in mouseClicked. The scissor clips the text to 64 pixels, so a long query is cut
        // off on the right.
        HUD.drawClientRect(x - 55, y- 28, 70, 17, matrixStack, 4);
        Scissor.push();
        Scissor.setFromComponentCoordinates(x - 55, y- 28, 64, 17);
        Fonts.regular_medium.drawText(matrixStack, searchQuery.isEmpty() ? "Поиск" + betterText.getOutput() : searchQuery, x - 49, y - 23.7f, -1, 7);
        Scissor.unset();
        Scissor.pop();
    }

    @Override
    public boolean isPauseScreen() {
        return false;
    }

    public MainWindow getMainWindow() {
        return mainWindow;
    }

    /**
     * Returns the shared instance that render last stored, or the initial one if no frame has been
     * drawn.
     */
    public static Animation getAnimation() {
        return animation;
    }
}
