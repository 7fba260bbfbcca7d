// Stand-in for Minecraft 1.16.5's VertexFormat: which attributes a vertex carries besides its position.
package net.minecraft.client.renderer.vertex;

public class VertexFormat {
    public final boolean hasColor, hasTex;

    public VertexFormat(boolean hasColor, boolean hasTex) {
        this.hasColor = hasColor;
        this.hasTex = hasTex;
    }
}
