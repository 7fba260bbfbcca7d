// Stand-in for Minecraft 1.16.5's EntityRendererManager: only the camera orientation for billboards.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.ActiveRenderInfo;
import net.minecraft.util.math.vector.Quaternion;

public class EntityRendererManager {
    private final ActiveRenderInfo camera;

    public EntityRendererManager(ActiveRenderInfo camera) {
        this.camera = camera;
    }

    /**
     * Computed from the camera's yaw and pitch on each call, where Minecraft returns an
     * orientation cached when the camera is set.
     */
    public Quaternion getCameraOrientation() {
        double a = Math.toRadians(-camera.getYaw()) / 2, b = Math.toRadians(camera.getPitch()) / 2;
        double sy = Math.sin(a), cy = Math.cos(a), sx = Math.sin(b), cx = Math.cos(b);
        return new Quaternion((float) (cy * sx), (float) (sy * cx), (float) (-sy * sx), (float) (cy * cx));
    }
}
