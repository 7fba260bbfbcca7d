// Stand-in for Minecraft 1.16.5's DefaultVertexFormats: the formats the client draws with.
package net.minecraft.client.renderer.vertex;

public class DefaultVertexFormats {
    public static final VertexFormat POSITION = new VertexFormat(false, false);
    public static final VertexFormat POSITION_COLOR = new VertexFormat(true, false);
    public static final VertexFormat POSITION_TEX = new VertexFormat(false, true);
    public static final VertexFormat POSITION_TEX_COLOR = new VertexFormat(true, true);
    /**
     * Same as POSITION_TEX_COLOR here, unlike Minecraft.
     */
    public static final VertexFormat POSITION_COLOR_TEX = new VertexFormat(true, true);
}
