// Stand-in for Minecraft 1.16.5's Screen: the base of every screen, inputs default to unhandled.
package net.minecraft.client.gui.screen;

import com.mojang.blaze3d.matrix.MatrixStack;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.AbstractGui;
import net.minecraft.util.text.ITextComponent;

public abstract class Screen extends AbstractGui {
    protected final ITextComponent title;
    protected Minecraft minecraft;
    public int width, height;

    protected Screen(ITextComponent title) {
        this.title = title;
    }

    public ITextComponent getTitle() {
        return title;
    }

    public void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        this.width = width;
        this.height = height;
        init();
    }

    protected void init() {
    }

    public void tick() {
    }

    public void render(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
    }

    public void renderBackground(MatrixStack matrixStack) {
        // A flat fill in one colour, unlike Minecraft, which draws a gradient over a loaded world
        // or a dirt texture without one.
        fill(matrixStack, 0, 0, width, height, 0xA0101010);
    }

    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        // Always false here, unlike Minecraft's Screen, which closes itself on Escape and moves
        // focus on Tab.
        return false;
    }

    public boolean charTyped(char codePoint, int modifiers) {
        return false;
    }

    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        return false;
    }

    public boolean mouseReleased(double mouseX, double mouseY, int button) {
        return false;
    }

    public boolean mouseDragged(double mouseX, double mouseY, int button, double dragX, double dragY) {
        return false;
    }

    public boolean mouseScrolled(double mouseX, double mouseY, double delta) {
        return false;
    }

    public boolean isPauseScreen() {
        return true;
    }

    public void closeScreen() {
        minecraft.displayGuiScreen(null);
    }

    public void onClose() {
    }
}
