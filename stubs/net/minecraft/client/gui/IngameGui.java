// Stand-in for Minecraft 1.16.5's IngameGui: holds the chat.
package net.minecraft.client.gui;

public class IngameGui {
    private final NewChatGui chat = new NewChatGui();

    public NewChatGui getChatGUI() {
        return chat;
    }
}
