// Stand-in for Minecraft 1.16.5's GameSettings: the movement key bindings with their GLFW defaults.
package net.minecraft.client;

import net.minecraft.client.settings.KeyBinding;
import org.lwjgl.glfw.GLFW;

public class GameSettings {
    public final KeyBinding keyBindForward = new KeyBinding(GLFW.GLFW_KEY_W);
    public final KeyBinding keyBindBack = new KeyBinding(GLFW.GLFW_KEY_S);
    public final KeyBinding keyBindLeft = new KeyBinding(GLFW.GLFW_KEY_A);
    public final KeyBinding keyBindRight = new KeyBinding(GLFW.GLFW_KEY_D);
    public final KeyBinding keyBindJump = new KeyBinding(GLFW.GLFW_KEY_SPACE);
    public final KeyBinding keyBindSprint = new KeyBinding(GLFW.GLFW_KEY_LEFT_CONTROL);
    public final KeyBinding keyBindSneak = new KeyBinding(GLFW.GLFW_KEY_LEFT_SHIFT);
    public boolean showDebugInfo;
}
