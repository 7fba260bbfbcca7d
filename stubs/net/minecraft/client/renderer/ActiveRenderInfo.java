// Stand-in for Minecraft 1.16.5's ActiveRenderInfo: the camera at the player's eyes.
package net.minecraft.client.renderer;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.vector.Vector3d;

public class ActiveRenderInfo {
    private Vector3d pos = new Vector3d(0, 0, 0);
    private float yaw, pitch;

    public void update(Entity entity, float partialTicks) {
        pos = entity.getEyePosition(partialTicks);
        // Yaw and pitch are not interpolated by partialTicks, unlike Minecraft.
        yaw = entity.rotationYaw;
        pitch = entity.rotationPitch;
    }

    public Vector3d getProjectedView() {
        return pos;
    }

    public float getYaw() {
        return yaw;
    }

    public float getPitch() {
        return pitch;
    }
}
