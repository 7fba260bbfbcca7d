// Stand-in for Minecraft 1.16.5's KeyBinding: a key with a held state that follows its key.
package net.minecraft.client.settings;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.util.InputMappings;

public class KeyBinding {
    private static final List<KeyBinding> ALL = new ArrayList<>();
    private final InputMappings.Input key;
    public boolean pressed;

    public KeyBinding(int keyCode) {
        this.key = new InputMappings.Input(keyCode);
        ALL.add(this);
    }

    /**
     * Every binding on the key changes here; Minecraft updates only one.
     */
    public static void setKeyBindState(int keyCode, boolean pressed) {
        for (KeyBinding binding : ALL) {
            if (binding.key.getKeyCode() == keyCode) {
                binding.pressed = pressed;
            }
        }
    }

    public InputMappings.Input getDefault() {
        return key;
    }

    // the bound key's name; the stand-in has no controls screen, so it is always the default key
    public String getTranslationKey() {
        return key.getTranslationKey();
    }

    public boolean isKeyDown() {
        return pressed;
    }

    public void setPressed(boolean pressed) {
        this.pressed = pressed;
    }
}
