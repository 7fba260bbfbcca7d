// Stand-in for Minecraft 1.16.5's FontRenderer: type only, the game's own font is not drawn.
package net.minecraft.client.gui;

public class FontRenderer {
}
