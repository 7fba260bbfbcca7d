// Stand-in for Minecraft 1.16.5's InputMappings: key state through GLFW and the Input key holder.
package net.minecraft.client.util;

import org.lwjgl.glfw.GLFW;

public class InputMappings {
    public static boolean isKeyDown(long window, int key) {
        return GLFW.glfwGetKey(window, key) == GLFW.GLFW_PRESS;
    }

    // reads back the name that Input.getTranslationKey gives: "key.keyboard.<GLFW key code>"
    public static Input getInputByName(String name) {
        return new Input(Integer.parseInt(name.substring(name.lastIndexOf('.') + 1)));
    }

    public static class Input {
        private final int keyCode;

        public Input(int keyCode) {
            this.keyCode = keyCode;
        }

        public int getKeyCode() {
            return keyCode;
        }

        /**
         * Minecraft writes key.keyboard.a where this gives key.keyboard.65.
         */
        public String getTranslationKey() {
            return "key.keyboard." + keyCode;
        }
    }
}
