package client.util.display.render;

import client.util.client.IMinecraft;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.util.math.vector.Vector3d;

public class RenderUtil3D implements IMinecraft {
    // Moves the matrix to a world position, relative to the camera.
    public static void setupOrientationMatrix(MatrixStack ms, float x, float y, float z) {
        Vector3d cam = mc.gameRenderer.getActiveRenderInfo().getProjectedView();
        // World x 1000.5 with the camera at 1000 translates by 0.5, which keeps values small near
        // the view.
        ms.translate(x - cam.x, y - cam.y, z - cam.z);
    }
}
