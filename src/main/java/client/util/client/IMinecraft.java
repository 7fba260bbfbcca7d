package client.util.client;

import net.minecraft.client.MainWindow;
import net.minecraft.client.Minecraft;
import net.minecraft.util.text.StringTextComponent;

public interface IMinecraft {
    Minecraft mc = Minecraft.getInstance();
    MainWindow window = mc.getMainWindow();

    default void print(String text) {
        mc.ingameGUI.getChatGUI().printChatMessage(new StringTextComponent(text));
    }
}
