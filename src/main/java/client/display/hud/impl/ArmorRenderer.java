/*
 * Draws each worn armour piece 95 px right of the screen centre and 19 px above the bottom, with
 * its durability percentage above the icon. It also posts a notification when a piece enters a new
 * 10 % bucket at or below 40. Icons are laid out left to right, 22 px apart, skipping empty slots,
 * while a separate slot counter keys the notification state to the armour position.
 * lastWarnedPercents carries that state between frames, so each bucket notifies once per slot
 * until a different bucket is reached.
 */
package client.display.hud.impl;

import client.display.hud.ElementRenderer;
import client.events.EventRenderer2D;
import client.main.module.api.NotifyNigt;
import client.main.module.impl.visuals.HUD;
import client.util.display.render.ColorUtil;
import client.util.display.render.font.Fonts;

import com.google.common.eventbus.Subscribe;
import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.item.ArmorItem;
import net.minecraft.item.ItemStack;

public class ArmorRenderer implements ElementRenderer {

    /**
     * Maps armour slot index (position in getArmorInventoryList) to the last threshold notified. A
     * missing slot reads as -1, so the first qualifying bucket notifies.
     */
    private final Map<Integer, Integer> lastWarnedPercents = new HashMap<>();

    @Override
    @Subscribe
    public void render(EventRenderer2D e) {
        MatrixStack matrixStack = e.getMatrixStack();
        int posX = mc.getMainWindow().getScaledWidth() / 2 + 90 + 5;
        int posY = mc.getMainWindow().getScaledHeight() - 19;
        FontRenderer fontRenderer = mc.fontRenderer;
        int slot = 0;

        // slot advances for empty stacks too, but posX only for drawn ones, so icons close up
        // while slot numbers stay fixed.
        for (ItemStack stack : mc.player.getArmorInventoryList()) {
            if (stack.isEmpty()) {
                slot++;
                continue;
            }

            // Background 1 px larger than the 16 px icon on each side.
            HUD.drawClientRect(posX - 1, posY - 1, 18, 18, matrixStack, 4);

            mc.getItemRenderer().renderItemAndEffectIntoGUI(stack, posX, posY);
            mc.getItemRenderer().renderItemOverlayIntoGUI(fontRenderer, stack, posX, posY, null);

            if (stack.getItem() instanceof ArmorItem && stack.isDamageable()) {
                int max = stack.getMaxDamage();
                int used = stack.getDamage();
                // Integer maths: with max 250 and 200 used, 200 * 100 / 250 = 80, giving 20%.
                // Truncation rounds the worn share down, so the shown percent rounds up.
                int durabilityPercent = 100 - (used * 100 / max);
                String durabilityText = durabilityPercent + "%";

                // Turns red below 5%.
                int color = durabilityPercent < 5 ? ColorUtil.rgb(255, 85, 85) : ColorUtil.rgb(200, 200, 200);

                // The label is positioned relative to the icon centre and drawn at 0.7 scale. pop
                // restores the stack before the next piece.
                matrixStack.push();
                matrixStack.translate(posX + 8, posY - 2, 0);
                matrixStack.scale(0.7f, 0.7f, 1);

                float durabilityWidth = Fonts.regular_medium.getWidth(durabilityText,9);
                float centeredDurabilityX = -durabilityWidth / 2f;

                Fonts.regular_medium.drawCenteredText(
                        matrixStack,
                        durabilityText,
                        centeredDurabilityX + 9.5f,
                        -12,
                        color,
                        9,
                        0.05f
                );

                matrixStack.pop();

                // The percent is rounded up to a multiple of 10, so a hit that steps past one still
                // notifies; 40 and below notify. The message reports the worn share, 100 minus it.
                int threshold = (durabilityPercent + 9) / 10 * 10;
                if (threshold <= 40) {
                    // At 33% the threshold is 40 and the notice reads 60%. It fires again only
                    // once the piece reaches 30% or below (threshold 30). The Integer is unboxed
                    // for the comparison.
                    Integer lastWarned = lastWarnedPercents.getOrDefault(slot, -1);
                    if (lastWarned != threshold) {
                        String itemName = stack.getDisplayName().getString();
                        NotifyNigt.NOTIFICATION_MANAGER.add(
                                itemName + " сломан на " + (100 - threshold) + "%", "", 10);
                        lastWarnedPercents.put(slot, threshold);
                    }
                }
            }

            posX += 22;
            slot++;
        }
    }
}
