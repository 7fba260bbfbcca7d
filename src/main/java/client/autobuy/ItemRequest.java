/*
 * Holds one autobuy entry: an item, the name typed for it, a buy price and an auto-sell price.
 * render draws it as a card at x, y, width, height. Hovering the card fades in a glow and a price
 * badge above it; once the pointer has left for 300 ms they fade out. A right click on the item
 * icon square passes the entry to AutoBuyManager.safeDelete.
 */
package client.autobuy;

import client.main.module.impl.visuals.HUD;
import client.util.client.IMinecraft;
import client.util.display.render.ColorUtil;
import client.util.display.render.RenderUtil;
import client.util.display.render.Round;
import client.util.display.render.font.Fonts;
import client.util.display.text.GradientUtil;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.awt.Color;

import net.minecraft.client.resources.I18n;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;

public class ItemRequest implements IMinecraft {
    public boolean need_remove = false;
    Item item;
    public int autoSellPrice;
    String name;
    /**
     * Stored as a float even though ItemPriceScreen passes a parsed int.
     */
    float cost;
    /**
     * These start at zero; render and onClick read them as the card's bounds.
     */
    float x, y, width, height;

    public ItemRequest(Item item, String name, float cost, int autoSellPrice) {
        this.item = item;
        this.name = name;
        this.cost = cost;
        this.autoSellPrice = autoSellPrice;
    }

    /**
     * Both edges are inclusive, so a point exactly on the border counts as hovering.
     */
    boolean isHover(double mouseX, double mouseY, double x, double y, double width, double height) {
        return mouseX >= x && mouseX <= x + width && mouseY >= y && mouseY <= y + height;
    }

    /**
     * Each card keeps its own hover timestamps and eased alphas, so cards fade independently.
     */
    private long lastGlowHoverTime = 0;
    private long lastPriceTextHoverTime = 0;
    private float glowAlpha = 0f;
    private long lastPriceBoxHoverTime = 0;
    private float priceBoxAlpha = 0f;
    private float priceTextAlpha = 0f;

    public void render(MatrixStack ms, double mouseX, double mouseY) {
        RenderUtil.Rounded.smooth(ms, x, y - 1.5f, width, height + 3, ColorUtil.rgb(22, 22, 22), 4);
        RenderUtil.Rounded.roundedOutline(ms, x, y - 1.5f, width, height + 3, 1, ColorUtil.rgb(30, 30, 30), Round.of(4));
        // The hover area matches the drawn card, which extends 1.5 above and below y and height.
        boolean hovered = isHover(mouseX, mouseY, x, y - 1.5f, width, height + 3);
        if (hovered) {
            lastGlowHoverTime = System.currentTimeMillis();
            lastPriceTextHoverTime = System.currentTimeMillis();
            lastPriceBoxHoverTime = System.currentTimeMillis();
        }
        // A fade-out only starts 300 ms after the last hovered frame; until then the targets stay
        // at full.
        boolean glowFadesOut = !hovered && System.currentTimeMillis() - lastGlowHoverTime >= 300;
        boolean priceTextFadesOut = !hovered && System.currentTimeMillis() - lastPriceTextHoverTime >= 300;
        boolean priceBoxFadesOut = !hovered && System.currentTimeMillis() - lastPriceBoxHoverTime >= 300;

        // Анимация исчезновения плавная: альфа плавно уменьшается до нуля
        float targetGlowAlpha = hovered ? 30f : glowFadesOut ? 0f : 30f;
        float targetPriceTextAlpha = hovered ? 255f : priceTextFadesOut ? 0f : 255f;
        float targetPriceBoxAlpha = hovered ? 125f : priceBoxFadesOut ? 0f : 125f;
        // Плавное изменение альфы
        glowAlpha += (targetGlowAlpha - glowAlpha) * 0.03f; // плавное приближение к нужному значению
        priceTextAlpha += (targetPriceTextAlpha - priceTextAlpha) * 0.03f;
        priceBoxAlpha += (targetPriceBoxAlpha - priceBoxAlpha) * 0.03f;
        // The glow is skipped until its alpha passes 1, so an unhovered card draws no shadow.
        if (glowAlpha > 1f) {
            int colorWithAlpha = ColorUtil.setAlpha(ColorUtil.getColor(0), (int) glowAlpha);
            RenderUtil.drawShadow(x, y - 1.5f, width, height + 3, 5, colorWithAlpha);
            RenderUtil.Rounded.smooth(ms, x, y - 1.5f, width, height + 3, colorWithAlpha, 5);
        }
        // A faint tint of the darkened theme colour, alpha 5, is always drawn over the card.
        RenderUtil.Rounded.smooth(ms, x, y - 1.5f, width, height + 3, ColorUtil.setAlpha(ColorUtil.multDark(ColorUtil.getColor(0), 0.2f), 5), 5);
        HudUtil.drawItemStack(new ItemStack(item), x + 1, y, false, true, 1);
        Fonts.regular_medium.drawText(ms, getName(), x - 50 + width / 2f, y + 5, ColorUtil.rgb(225, 225, 225), 7, 0.05f);
        // The price shows the float value, so a cost of 100 reads "Цена:100.0$".
        String text = "Цена:" + getCost() + "$";
        ITextComponent gradientText = GradientUtil.gradient(text, new Color( 255, 226, 153).getRGB(), new Color( 81, 78, 56).getRGB());
        int textWidth = (int) Fonts.regular_medium.getWidth(text, 7f);
        int textHeight = (int) Fonts.regular_medium.getHeight(7f);
        float textX = x + width / 2f; // ваша позиция X
        float textY = y - 5;  // ваша позиция Y

        int rectPadding = 4;
        // The badge surrounds the centred text with 4 of padding on each side. For a text 40 wide,
        // rectWidth is 48 and rectX is textX − 24.
        float rectX = textX - textWidth / 2f - rectPadding;
        float rectY = textY - rectPadding;
        float rectWidth = textWidth + rectPadding * 2;
        float rectHeight = textHeight + rectPadding * 2;
        HUD.drawRectWithOutline(rectX, rectY, rectWidth, rectHeight, ms, 4, priceBoxAlpha);
        Fonts.regular_medium.drawCenteredText(ms, gradientText, textX, textY, 7, (int) priceTextAlpha, 0.05f);


    }


    public String getName() {
        // Returns the typed name when it is non-empty and differs from the item's translated name
        // ignoring case; otherwise it returns the translated name.
        return !I18n.format(item.getTranslationKey()).equalsIgnoreCase(name) && !name.isEmpty() ? name : I18n.format(item.getTranslationKey());
    }

    public float getCost() {
        return cost;
    }

    public Item getItem() {
        return item;
    }

    public void onClick(double mouseX, double mouseY, int button) {
        // Only a right click (button 1) inside the 21×21 icon square removes the entry.
        if (RenderUtil.isInRegion(mouseX, mouseY, x, y + 1, 21, 21) && button == 1) {
            AutoBuyManager.safeDelete(this);
        }
    }
}
