/*
 * Casts a ray of a given length from an entity's eyes along a yaw and pitch and returns the first
 * block it hits.
 */
package client.util.player;

import client.util.client.IMinecraft;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;

public class MouseUtil implements IMinecraft {
    public static RayTraceResult rayTrace(double range, float yaw, float pitch, Entity entity) {
        Vector3d start = entity.getEyePosition(1.0F);
        double y = Math.toRadians(yaw), p = Math.toRadians(pitch);
        // Direction from yaw and pitch: yaw 0, pitch 0 points along +z; pitch 90 points straight
        // down.
        Vector3d end = new Vector3d(start.x - Math.sin(y) * Math.cos(p) * range, start.y - Math.sin(p) * range,
                start.z + Math.cos(y) * Math.cos(p) * range);
        // Blocks are hit by their outline shapes; fluids are ignored.
        return mc.world.rayTraceBlocks(new RayTraceContext(start, end, RayTraceContext.BlockMode.OUTLINE, RayTraceContext.FluidMode.NONE, entity));
    }
}
