// Stand-in for Minecraft 1.16.5's KeyboardListener: GLFW key and char callbacks, hotbar keys 1-9, and the clipboard.
package net.minecraft.client;

import client.events.EventKey;
import client.main.Client;
import net.minecraft.client.gui.screen.ChatScreen;
import net.minecraft.client.settings.KeyBinding;
import org.lwjgl.glfw.GLFW;

public class KeyboardListener {
    private final Minecraft mc;
    private boolean skipChar;

    public KeyboardListener(Minecraft mc) {
        this.mc = mc;
        long handle = mc.getMainWindow().getHandle();
        GLFW.glfwSetKeyCallback(handle, (w, key, scanCode, action, mods) -> onKey(key, scanCode, action, mods));
        GLFW.glfwSetCharModsCallback(handle, (w, codePoint, mods) -> onChar(codePoint, mods));
    }

    public void onKey(int key, int scanCode, int action, int mods) {
        if (action == GLFW.GLFW_RELEASE) {
            KeyBinding.setKeyBindState(key, false);
            return;
        }
        if (mc.currentScreen != null) {
            if (!mc.currentScreen.keyPressed(key, scanCode, mods) && key == GLFW.GLFW_KEY_ESCAPE) {
                mc.displayGuiScreen(null);
            }
            return;
        }
        if (action != GLFW.GLFW_PRESS) {
            return;
        }
        KeyBinding.setKeyBindState(key, true);
        Client.getInstance().getEventBus().post(new EventKey(key));
        if (key >= GLFW.GLFW_KEY_1 && key <= GLFW.GLFW_KEY_9 && mc.player != null) {
            mc.player.inventory.currentItem = key - GLFW.GLFW_KEY_1;
        }
        if (key == GLFW.GLFW_KEY_T && mc.currentScreen == null) {
            skipChar = true;
            mc.displayGuiScreen(new ChatScreen(""));
        }
    }

    public void onChar(int codePoint, int mods) {
        if (skipChar) {
            skipChar = false;
        } else if (mc.currentScreen != null && Character.isBmpCodePoint(codePoint)) {
            mc.currentScreen.charTyped((char) codePoint, mods);
        }
    }

    public String getClipboardString() {
        String text = GLFW.glfwGetClipboardString(mc.getMainWindow().getHandle());
        return text == null ? "" : text;
    }
}
