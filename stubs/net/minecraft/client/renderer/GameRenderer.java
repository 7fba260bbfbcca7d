// Stand-in for Minecraft 1.16.5's GameRenderer: the world camera and the overlay projection.
package net.minecraft.client.renderer;

import net.minecraft.client.MainWindow;
import net.minecraft.client.Minecraft;
import org.lwjgl.opengl.GL11;

public class GameRenderer {
    private final Minecraft mc;
    private final ActiveRenderInfo activeRenderInfo = new ActiveRenderInfo();

    public GameRenderer(Minecraft mc) {
        this.mc = mc;
    }

    public ActiveRenderInfo getActiveRenderInfo() {
        return activeRenderInfo;
    }

    public void setupCameraTransform(float partialTicks) {
        MainWindow w = mc.getMainWindow();
        activeRenderInfo.update(mc.player, partialTicks);
        // The field of view is fixed at 70 degrees and the far plane at 512, whereas Minecraft
        // takes the fov setting and the render distance.
        double near = 0.05, top = near * Math.tan(Math.toRadians(70) / 2), right = top * w.getFramebufferWidth() / w.getFramebufferHeight();
        GL11.glMatrixMode(GL11.GL_PROJECTION);
        GL11.glLoadIdentity();
        GL11.glFrustum(-right, right, -top, top, near, 512);
        GL11.glMatrixMode(GL11.GL_MODELVIEW);
        GL11.glLoadIdentity();
        GL11.glRotatef(activeRenderInfo.getPitch(), 1, 0, 0);
        GL11.glRotatef(activeRenderInfo.getYaw() + 180, 0, 1, 0);
    }

    public void setupOverlayRendering() {
        setupOverlayRendering((int) mc.getMainWindow().getGuiScaleFactor());
    }

    public void setupOverlayRendering(int scale) {
        MainWindow w = mc.getMainWindow();
        GL11.glClear(GL11.GL_DEPTH_BUFFER_BIT);
        GL11.glMatrixMode(GL11.GL_PROJECTION);
        GL11.glLoadIdentity();
        GL11.glOrtho(0, (double) w.getFramebufferWidth() / scale, (double) w.getFramebufferHeight() / scale, 0, 1000, 3000);
        GL11.glMatrixMode(GL11.GL_MODELVIEW);
        GL11.glLoadIdentity();
        GL11.glTranslatef(0, 0, -2000);
    }
}
