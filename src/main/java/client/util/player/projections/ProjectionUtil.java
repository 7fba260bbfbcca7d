/*
 * Maps world positions to screen pixels for drawing labels over the world.
 */
package client.util.player.projections;

import client.util.client.IMinecraft;

import net.minecraft.client.renderer.ActiveRenderInfo;
import net.minecraft.util.math.vector.Vector2f;
import net.minecraft.util.math.vector.Vector3d;

public class ProjectionUtil implements IMinecraft {
    /**
     * Fixed 70° vertical field of view, independent of the game's own setting.
     */
    private static final double FOV = Math.toRadians(70);

    // World position -> scaled screen pixels through the camera and a 70° vertical perspective;
    // points behind the camera land far off screen.
    public static Vector2f project(double x, double y, double z) {
        ActiveRenderInfo info = mc.gameRenderer.getActiveRenderInfo();
        Vector3d cam = info.getProjectedView();
        double dx = x - cam.x, dy = y - cam.y, dz = z - cam.z;
        double yaw = Math.toRadians(info.getYaw()), pitch = Math.toRadians(info.getPitch());
        // Camera forward vector from yaw and pitch, same convention as the game's look direction.
        double fx = -Math.sin(yaw) * Math.cos(pitch), fy = -Math.sin(pitch), fz = Math.cos(yaw) * Math.cos(pitch);
        // Horizontal right vector; pitch does not tilt it.
        double rx = -Math.cos(yaw), rz = -Math.sin(yaw);
        // Up vector as the cross product of right and forward.
        double ux = -rz * fy, uy = rz * fx - rx * fz, uz = rx * fy;
        double depth = dx * fx + dy * fy + dz * fz;
        // Points at or behind the camera, or closer than 0.01, go to -10000, -10000.
        if (depth <= 0.01) return new Vector2f(-10000, -10000);
        float w = window.getScaledWidth(), h = window.getScaledHeight();
        double f = 1 / Math.tan(FOV / 2);
        // Perspective divide by depth; x is also divided by the aspect ratio so both axes share
        // the vertical field of view.
        double ndcX = (dx * rx + dz * rz) * f / (w / (double) h) / depth, ndcY = (dx * ux + dy * uy + dz * uz) * f / depth;
        // Normalised coordinates to pixels with y flipped: a point straight ahead maps to the
        // screen centre.
        return new Vector2f((float) ((ndcX + 1) / 2 * w), (float) ((1 - ndcY) / 2 * h));
    }
}
