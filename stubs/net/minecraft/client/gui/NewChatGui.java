// Stand-in for Minecraft 1.16.5's NewChatGui: keeps the chat lines and prints them to stdout.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.util.text.ITextComponent;

public class NewChatGui {
    private final List<String> lines = new ArrayList<>();

    public void printChatMessage(ITextComponent message) {
        String line = message.getString();
        lines.add(line);
        System.out.println("[CHAT] " + line);
    }

    public List<String> getLines() {
        return lines;
    }
}
