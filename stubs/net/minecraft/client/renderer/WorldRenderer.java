// Stand-in for Minecraft 1.16.5's WorldRenderer: type only, world geometry is not drawn.
package net.minecraft.client.renderer;

public class WorldRenderer {
}
