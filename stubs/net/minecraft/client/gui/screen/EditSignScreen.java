// Stand-in for Minecraft 1.16.5's EditSignScreen: type only.
package net.minecraft.client.gui.screen;

import net.minecraft.util.text.StringTextComponent;

public class EditSignScreen extends Screen {
    public EditSignScreen() {
        super(new StringTextComponent("Edit Sign"));
    }
}
