// Stand-in for Minecraft 1.16.5's ChatScreen: one text line sent on Enter; mouse goes to the client's drags.
package net.minecraft.client.gui.screen;

import client.util.drag.DragManager;
import com.mojang.blaze3d.matrix.MatrixStack;
import net.minecraft.util.text.StringTextComponent;
import org.lwjgl.glfw.GLFW;

public class ChatScreen extends Screen {
    private String text;

    public ChatScreen(String defaultText) {
        super(new StringTextComponent("Chat"));
        this.text = defaultText;
    }

    @Override
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        if (keyCode == GLFW.GLFW_KEY_ENTER || keyCode == GLFW.GLFW_KEY_KP_ENTER) {
            if (!text.isBlank()) {
                minecraft.player.sendChatMessage(text.trim());
            }
            minecraft.displayGuiScreen(null);
            return true;
        }
        if (keyCode == GLFW.GLFW_KEY_BACKSPACE) {
            text = text.isEmpty() ? text : text.substring(0, text.length() - 1);
            return true;
        }
        return super.keyPressed(keyCode, scanCode, modifiers);
    }

    @Override
    public boolean charTyped(char codePoint, int modifiers) {
        if (codePoint >= ' ' && text.length() < 256) {
            text += codePoint;
        }
        return true;
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        // Clicks go only to the client's DragManager here, unlike Minecraft's ChatScreen, which
        // handles clicks on chat text and the input field.
        DragManager.onClick(mouseX, mouseY, button);
        return true;
    }

    @Override
    public boolean mouseDragged(double mouseX, double mouseY, int button, double dragX, double dragY) {
        DragManager.onDrag(mouseX, mouseY);
        return true;
    }

    @Override
    public boolean mouseReleased(double mouseX, double mouseY, int button) {
        DragManager.onRelease(button);
        return true;
    }

    @Override
    public void render(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
        // Only the dark input bar is drawn and the typed text is not shown, unlike Minecraft.
        fill(matrixStack, 2, height - 14, width - 2, height - 2, 0x80000000);
    }

    @Override
    public boolean isPauseScreen() {
        return false;
    }
}
