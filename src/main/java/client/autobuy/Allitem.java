/*
 * Holds one item tile in a selection grid: the item, its display name, a layout box and two
 * animation values. The public x, y, width, height and hoverAnim fields are not changed here, so
 * they must be set before render is called each frame. render draws a dark rounded panel with an
 * outline and the item icon scaled by hoverAnim, and shows the name while the mouse is over the
 * tile. click opens an ItemPriceScreen for this tile when the press lands inside its box.
 */
package client.autobuy;

import client.util.client.IMinecraft;
import client.util.display.render.ColorUtil;
import client.util.display.render.RenderUtil;
import client.util.display.render.Round;
import client.util.display.render.font.Fonts;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.resources.I18n;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.StringTextComponent;

public class Allitem {
    public float hoverAnim = 0;
    public float selectAnim = 0;
    public boolean selected = false;
    public float x, y, width, height;
    public Item item;
    public String name;

    public Allitem(Item item, boolean selected) {
        this.item = item;
        this.selected = selected;
        // The name is the localized text for the item's translation key, resolved once at
        // construction.
        this.name = I18n.format(item.getTranslationKey());
    }
    public Allitem(Item item, boolean selected,String name){
        this.item = item;
        this.selected = selected;
        this.name = name;
    }

    public void render(double mouseX, double mouseY, MatrixStack matrixStack) {
        RenderUtil.Rounded.smooth(matrixStack, x + 3, y + 1, width - 5, height - 5, ColorUtil.rgb(22, 22, 22), 4);
        RenderUtil.Rounded.roundedOutline(matrixStack, x + 3, y + 1, width - 5, height - 5, 1, ColorUtil.rgb(30, 30, 30), Round.of(4));


        // The icon is centred on the tile by offsetting half of a 16-pixel item, which is 8. The
        // last argument grows from 0.8 at hoverAnim 0 to 1.3 at hoverAnim 1.
        HudUtil.drawItemStack(new ItemStack(item), (x + 0.5f) + width / 2 - 8, (y - 1.5f) + height / 2 - 8, false, false, 0.8f + (0.5f * hoverAnim));

        if (isHovered(mouseX, mouseY)) {
            // x - 10 + width / 2 + 10 reduces to the tile's horizontal centre, and the text sits 5
            // above the tile's top edge.
            Fonts.regular_medium.drawCenteredText(matrixStack, name, x - 10 + width / 2 + 10, y - 5, -1, 7);
        }
    }

    private boolean isHovered(double mouseX, double mouseY) {
        return mouseX >= x && mouseX <= x + width && mouseY >= y && mouseY <= y + height;
    }

    public void click(double mouseX, double mouseY, int button) {
        // Any mouse button opens the screen, because button is not checked, and this tile itself
        // is handed to the new screen.
        if (RenderUtil.isInRegion(mouseX, mouseY, x, y, width, height)) {
            IMinecraft.mc.displayGuiScreen(new ItemPriceScreen(new StringTextComponent("A"), this));
        }
    }


    public float getHoverAnim() {
        return hoverAnim;
    }

    public float getSelectAnim() {
        return selectAnim;
    }
}
