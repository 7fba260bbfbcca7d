/*
 * Shows a centred dialog for one Allitem where the user types a buy price and an auto-sell price,
 * digits only. charTyped and keyPressed edit whichever field focusedField selects. Clicking
 * "Добавить" with both fields holding 1–9 digits returns to the autobuy screen and registers an
 * ItemRequest with AutoBuyManager. Clicking "Поиск на ауке" sends an auction search chat command
 * for the item's name. The buy price is a static field, so its text carries over to the next
 * dialog and is readable through getCost.
 */
package client.autobuy;

import client.main.Client;
import client.main.module.impl.visuals.HUD;
import client.util.client.IMinecraft;
import client.util.display.render.ColorUtil;
import client.util.display.render.RenderUtil;
import client.util.display.render.Scissor;
import client.util.display.render.font.Fonts;
import client.util.display.text.GradientUtil;
import client.util.player.projections.BetterText;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.util.text.ITextComponent;

import org.lwjgl.glfw.GLFW;

public class ItemPriceScreen extends Screen implements IMinecraft {
    /**
     * Supplies both the Item and the name used for the title, the request and the search command.
     */
    Allitem currentItem;
    /**
     * Static, so every instance edits the same string. A new dialog starts with whatever was typed
     * last, or "10" at first.
     */
    public static String cost = "10";
    /**
     * Per instance, starting at "0". It is edited through field 1, whose click region is at y +
     * 60, and becomes the request's autoSellPrice.
     */
    String autoSellPrice = "0";
    float x, y;
    float width, height;

    /**
     * Starts at 0, so typing goes to the buy price until the user clicks another field.
     */
    private int focusedField = 0; // 0 - поле для cost, 1 - поле для autoSellPrice
    public AutobuyScreen autobuyScreen;
    /**
     * Its output is appended after the price text in render as a typing cursor.
     */
    private final BetterText betterText = new BetterText(List.of("_", "_", "_"), 100);

    public ItemPriceScreen(ITextComponent titleIn, Allitem item) {
        super(titleIn);
        this.currentItem = item;
        this.width = 150;
        this.height = 100;
        // Centres the 150×100 panel on the scaled window; a scaled width of 480 gives x = (480 −
        // 150) / 2 = 165.
        this.x = (mc.getMainWindow().getScaledWidth() - width) / 2f;
        this.y = (mc.getMainWindow().getScaledHeight() - height) / 2f;
    }

    @Override
    public void render(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
        super.render(matrixStack, mouseX, mouseY, partialTicks);
        this.renderBackground(matrixStack);
        betterText.update();
        // The panel is drawn 60 taller than height, leaving room for the two 16-high buttons at y
        // + height + 10 and y + height + 30.
        HUD.drawClientRect(x, y, width, height + 60f, matrixStack, 8f);
        // Price box at y + 35, 15 high (height − 85).
        HUD.drawClientRect(x + 9, y + 35, width - 20, height - 85f, matrixStack, 4f);
        HUD.drawClientRect(x + 15, y + 10 + height, width - 30, 16, matrixStack, 4f);
        Fonts.regular_medium.drawCenteredText(matrixStack, "Добавить", x + width / 2f, y + 15f - 1.1f + height, ColorUtil.rgb(225, 225, 225), 7);
        HUD.drawClientRect(x + 15, y + 30 + height, width - 30, 16, matrixStack, 4f);
        Fonts.regular_medium.drawCenteredText(matrixStack, "Поиск на ауке", x + width / 2f, y + 35f - 1.1f + height, ColorUtil.rgb(225, 225, 225), 7);
        // The item title uses a gradient from the theme colour to a darkened copy of it.
        ITextComponent cur = GradientUtil.gradient(currentItem.name, ColorUtil.getColor(0), ColorUtil.multDark(ColorUtil.getColor(0), 0.4F));
        Fonts.regular_medium.drawCenteredText(matrixStack, cur, x + width / 2f, y + 8f, 8, 255, 0.05f);
        // Scissor clips the price line to 118.5 wide, so a long number is cut off instead of
        // spilling past the box.
        Scissor.push();
        Scissor.setFromComponentCoordinates(x + width / 10f, y + 40f - 1.7f, 118.5, 16);
        Fonts.regular_medium.drawText(matrixStack, "Цена покупки: " + cost + betterText.getOutput(), x + width / 9.6f, y + 40f - 1.7f, ColorUtil.rgb(225, 225, 225), 7);
        Scissor.unset();
        Scissor.pop();


    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        // Field focus regions are checked first. A click that matches none of the four regions
        // changes nothing here.
        if (RenderUtil.isInRegion(mouseX, mouseY, x + 15, y + 40, width - 30, 16)) {
            focusedField = 0;
        } else if (RenderUtil.isInRegion(mouseX, mouseY, x + 15, y + 60, width - 30, 16)) {
            focusedField = 1;
        } else if (RenderUtil.isInRegion(mouseX, mouseY, x + 15, y + 10 + height, width - 30, 16)
                && cost.matches("\\d{1,9}") && autoSellPrice.matches("\\d{1,9}")) {
            mc.displayGuiScreen(Client.getInstance().getAutobuyScreen());
            // Only digits can be typed; an empty field (Backspace) or one past 9 digits keeps the
            // dialog open, so parseInt always gets an int. The autobuy screen is shown before the
            // item is added.
            AutoBuyManager.addItem(new ItemRequest(currentItem.item, currentItem.name, Integer.parseInt(cost), Integer.parseInt(autoSellPrice)));
        } else if (RenderUtil.isInRegion(mouseX, mouseY, x + 15, y + 30 + height, width - 30, 16)) {
            // Uses the raw item name, so the command is exactly "/ah search " followed by that
            // name.
            String searchCommand = "/ah search " + currentItem.name;
            Minecraft.getInstance().player.sendChatMessage(searchCommand);
        }


        // Every click is passed on to Screen as well, including ones handled above.
        return super.mouseClicked(mouseX, mouseY, button);
    }

    @Override
    public boolean charTyped(char codePoint, int modifiers) {

        // Non-digit characters are ignored here but still reach Screen.
        if (Character.isDigit(codePoint)) {
            if (focusedField == 0) {
                cost += codePoint;
            } else if (focusedField == 1) {
                autoSellPrice += codePoint;
            }
        }

        return super.charTyped(codePoint, modifiers);
    }

    @Override
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        // Returning true stops Screen from also handling Backspace, even when the field is already
        // empty.
        if (keyCode == GLFW.GLFW_KEY_BACKSPACE) {
            // Deletes the last character of the focused field; an empty field stays empty.
            if (focusedField == 0 && cost.length() > 0) {
                cost = cost.substring(0, cost.length() - 1);
            } else if (focusedField == 1 && autoSellPrice.length() > 0) {
                autoSellPrice = autoSellPrice.substring(0, autoSellPrice.length() - 1);
            }
            return true;
        }
        return super.keyPressed(keyCode, scanCode, modifiers);
    }


    @Override
    public boolean isPauseScreen() {
        // Returning false keeps the game from pausing while this dialog is open.
        return false;
    }

    public Allitem getCurrentItem() {
        return currentItem;
    }

    /**
     * Reads the shared static price text, not a value tied to one dialog.
     */
    public static String getCost() {
        return cost;
    }
}
