// Stand-in for Minecraft 1.16.5's RayTraceContext: the segment a block ray trace follows.
package net.minecraft.util.math;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.vector.Vector3d;

public record RayTraceContext(Vector3d start, Vector3d end, BlockMode blockMode, FluidMode fluidMode, Entity entity) {
    public Vector3d getStartVec() {
        return start;
    }

    public Vector3d getEndVec() {
        return end;
    }

    public enum BlockMode {
        COLLIDER, OUTLINE, VISUAL
    }

    public enum FluidMode {
        NONE, SOURCE_ONLY, ANY
    }
}
