/*
 * Draws a draggable panel titled Cooldowns that lists, once per item type, each inventory item
 * with an active cooldown and an estimate of the seconds left. Each frame it draws the background
 * at the animated size from the previous frame and writes the rows under a scissor. It then feeds
 * the new target size into the CompactAnimations and reports the result to the Dragging.
 * renderCooldownItem reads the width field to right-align the time, so the rows depend on that
 * shared state. The panel fades in when rows exist or the chat screen is open.
 */
package client.display.hud.impl;

import client.display.hud.ElementRenderer;
import client.events.EventRenderer2D;
import client.main.module.impl.visuals.HUD;
import client.util.display.animations.compactanimation.CompactAnimation;
import client.util.display.animations.compactanimation.Easing;
import client.util.display.render.ColorUtil;
import client.util.display.render.Scissor;
import client.util.display.render.font.Fonts;
import client.util.drag.Dragging;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.platform.GlStateManager;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.ChatScreen;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;

import ru.hogoshi.Animation;
import ru.hogoshi.util.Easings;

public class CooldownsRenderer implements ElementRenderer {
    /**
     * Supplies the panel position and receives its animated size each frame.
     */
    final Dragging dragging;

    public CooldownsRenderer(Dragging dragging) {
        this.dragging = dragging;
    }

    /**
     * 100 ms ease-out animations that smooth size changes between frames.
     */
    private final CompactAnimation widthAnimation = new CompactAnimation(Easing.EASE_OUT_QUART,  100L);
    private final CompactAnimation heightAnimation = new CompactAnimation( Easing.EASE_OUT_QUART, 100L);
    private final CompactAnimation rowsHeightAnimation = new CompactAnimation( Easing.EASE_OUT_QUART, 100L);
    /**
     * Static, so all instances share these fade values. Both are passed to drawClientRect, and
     * globalAnim also sets the title alpha.
     */
    private static final Animation globalAnim = new Animation();
    private static final Animation bluranim = new Animation();

    /**
     * Animated sizes from the last frame. width is also read by renderCooldownItem.
     */
    float width;
    float rowsHeight;
    float height;

    @Override
    public void render(EventRenderer2D eventDisplay) {
        globalAnim.update();
        bluranim.update();
        MatrixStack ms = eventDisplay.getMatrixStack();
        Minecraft mc = Minecraft.getInstance();
        float posX = dragging.getX();
        float posY = dragging.getY();
        float fontSize = 6.5f;
        float padding = 6.0f;
        // A height above 20 means at least one row: an empty panel targets 18.5 - 2.5 = 16, and
        // one row adds 9 for 25. The chat screen keeps the panel shown even when empty.
        bluranim.animate(height > 20 || mc.currentScreen instanceof ChatScreen ? 1 : 0, 0, Easings.EXPO_OUT);
        globalAnim.animate(height > 20 || mc.currentScreen instanceof ChatScreen ? 1 : 0, .4f, Easings.EXPO_OUT);

        GlStateManager.pushMatrix();
        HUD.drawClientRect(posX, posY, width, height, (float) globalAnim.getValue(), (float) bluranim.getValue(), ms);

        Scissor.push();
        // Clips to the animated width, so rows appear as the panel grows, with 24 px of slack
        // below the height.
        Scissor.setFromComponentCoordinates(posX, posY, width, height + 24);
        Fonts.medium.drawText(ms, "Cooldowns", posX + 3, posY + 3.25f, ColorUtil.reAlphaInt(0xFFFFFFFF, (int) (155 * globalAnim.getValue())), fontSize, 0.05f);
        // Skips the title band (6.5 + 12 = 18.5) plus 3 more. Each row is drawn 7.8 above this
        // running y.
        posY += fontSize + padding * 2 ;
        // Starting width is the title width plus 27, and the max below never lets it go under 80.
        float maxTextWidth = Fonts.medium.getWidth("Cooldowns", fontSize) + padding * 2 + 15;
        float localHeight = fontSize + padding * 2;
        float localRowsHeight = 0;
        posY += 3;

        // Cooldowns are tracked per Item, so several stacks of one item would repeat a row. The
        // set keeps only the first.
        Set<Item> activeCooldowns = new HashSet<>();

        for (int i = 0; i < mc.player.inventory.getSizeInventory(); i++) {
            ItemStack itemStack = mc.player.inventory.getStackInSlot(i);

            if (!itemStack.isEmpty() && mc.player.getCooldownTracker().hasCooldown(itemStack.getItem()) && !activeCooldowns.contains(itemStack.getItem())) {
                String itemName = getLocalizedItemName(itemStack);
                float cooldown = getRemainingCooldownSeconds(itemStack.getItem());
                // Measured here only to widen the panel. renderCooldownItem draws the name and the
                // time separately.
                String display = itemName + " " + new FloatFormatter().format(cooldown);

                float textWidth = Fonts.regular_medium.getWidth(display, fontSize) + padding * 2;
                if (textWidth > maxTextWidth) {
                    maxTextWidth = textWidth;
                }

                // Its returned y is ignored, and the loop advances by 6.5 + 6 - 3.5 = 9 per row
                // itself.
                renderCooldownItem(ms, posX, posY, fontSize, padding, itemStack, cooldown, posY);
                activeCooldowns.add(itemStack.getItem());
                posY += fontSize + padding - 3.5f;
                localHeight += fontSize + padding - 3.5f;
                localRowsHeight += fontSize + padding - 3.5f;
            }
        }
        Scissor.unset();
        Scissor.pop();
        GlStateManager.popMatrix();
        widthAnimation.run(Math.max(maxTextWidth, 80));
        width = (float) widthAnimation.getValue();
        // Target height is the title band plus 9 per row, minus 2.5.
        heightAnimation.run(localHeight - 2.5f);
        height = (float) heightAnimation.getValue();
        rowsHeightAnimation.run(localRowsHeight + 4);
        rowsHeight = (float) rowsHeightAnimation.getValue();
        dragging.setWidth(width);
        dragging.setHeight(height);
    }

    private float renderCooldownItem(MatrixStack ms, float posX, float posY, float fontSize, float padding, ItemStack itemStack, float remainingSeconds, float currentPosY) {
        // The time text stays empty if the stack is not found or the cooldown has ended, leaving
        // only the "s" suffix.
        boolean isItemInInventory = Minecraft.getInstance().player.inventory.hasItemStack(itemStack);
        String cooldownText = "";

        if (isItemInInventory && Minecraft.getInstance().player.getCooldownTracker().hasCooldown(itemStack.getItem())) {
            cooldownText = new FloatFormatter().format(remainingSeconds);
        }

        String itemName = getLocalizedItemName(itemStack);
        Scissor.push();
        // Each row is clipped to 80 by 10 from the left edge, so long names are cut off.
        Scissor.setFromComponentCoordinates(posX + 2.5f, currentPosY - 7.8f, 80, 10);
        float cooldownTextWidth = Fonts.medium.getWidth(cooldownText + "s", fontSize);
        Fonts.regular_medium.drawText(ms, itemName, posX + 4, currentPosY - 7.8f, -1, fontSize, 0.05f);
        // Right-aligned against the width from the previous frame, minus padding.
        Fonts.regular_medium.drawText(ms, cooldownText + "s", posX + width - padding - cooldownTextWidth + 2, currentPosY - 7.8f, ColorUtil.getColor(0), fontSize, 0.05f);

        Scissor.unset();
        Scissor.pop(); currentPosY += padding / 1.2f;

        return currentPosY;
    }

    /**
     * Returns short names for several items, and the item's own localised name otherwise.
     */
    private String getLocalizedItemName(ItemStack itemStack) {
        if (itemStack.getItem() == Items.ENCHANTED_GOLDEN_APPLE) {
            return "Чарка";
        } else if (itemStack.getItem() == Items.ENDER_EYE) {
            return "Дезорент";
        } else if (itemStack.getItem() == Items.NETHERITE_SCRAP) {
            return "Трапка";
        } else if (itemStack.getItem() == Items.SUGAR) {
            return "Явная пыль";
        } else if (itemStack.getItem() == Items.ENDER_PEARL) {
            return "Эндер-перл";
        } else if(itemStack.getItem() == Items.GOLDEN_APPLE){
            return "Гэпл";
        } else if(itemStack.getItem() == Items.DRIED_KELP){
            return "Пласт";
        }else {
            return itemStack.getItem().getName().getString();
        }
    }

    private float getRemainingCooldownSeconds(Item item) {
        Minecraft mc = Minecraft.getInstance();
        // Fraction of the cooldown still remaining, from 0 to 1, read with partial ticks 0.
        float cooldownFraction = mc.player.getCooldownTracker().getCooldown(item, 0.0F);

        if (cooldownFraction <= 0.0F) {
            return 0.0f;
        }

        // The same 32-tick total is used for every item. A fraction of 0.5 gives 16 ticks, or 0.8
        // s at 20 ticks per second.
        float estimatedTotalTicks = 32.0F;

        return (cooldownFraction * estimatedTotalTicks) / 20.0F;
    }

    /**
     * Truncates rather than rounds to one decimal: 1.87 gives "1.8" and 0.04 gives "0.0". Callers
     * create a new instance for each call.
     */
    public class FloatFormatter {
        public String format(float value) {
            int fullSeconds = (int) value;
            int tenths = (int) ((value - fullSeconds) * 10);

            return String.format("%d.%1d", fullSeconds, tenths);
        }
    }
}
