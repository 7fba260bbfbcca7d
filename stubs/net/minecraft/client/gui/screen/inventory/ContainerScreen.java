// Stand-in for Minecraft 1.16.5's ContainerScreen: an empty dark panel over its container.
package net.minecraft.client.gui.screen.inventory;

import com.mojang.blaze3d.matrix.MatrixStack;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.util.text.ITextComponent;

public class ContainerScreen<T extends Container> extends Screen {
    protected final T container;
    protected final PlayerInventory playerInventory;

    public ContainerScreen(T container, PlayerInventory playerInventory, ITextComponent title) {
        super(title);
        this.container = container;
        this.playerInventory = playerInventory;
    }

    public T getContainer() {
        return container;
    }

    @Override
    public void render(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
        renderBackground(matrixStack);
        // Only an empty 176 by 166 panel is drawn around the centre; Minecraft also draws the
        // slots, their items and the title.
        fill(matrixStack, width / 2 - 88, height / 2 - 83, width / 2 + 88, height / 2 + 83, 0xE0202020);
    }

    @Override
    public boolean isPauseScreen() {
        return false;
    }
}
