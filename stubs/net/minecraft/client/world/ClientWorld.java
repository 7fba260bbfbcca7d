// Stand-in for Minecraft 1.16.5's ClientWorld: a map of block states (absent = air), a list of entities, a scoreboard.
package net.minecraft.client.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.scoreboard.Scoreboard;
import net.minecraft.util.Direction;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class ClientWorld extends World {
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private final Scoreboard scoreboard = new Scoreboard();

    @Override
    public BlockState getBlockState(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.AIR.getDefaultState());
    }

    public boolean setBlockState(BlockPos pos, BlockState state) {
        return setBlockState(pos, state, 3);
    }

    /**
     * The flags are ignored, so no neighbour updates or rerenders happen as they would in
     * Minecraft.
     */
    public boolean setBlockState(BlockPos pos, BlockState state, int flags) {
        BlockState old = getBlockState(pos);
        if (state.getBlock() == Blocks.AIR) {
            blocks.remove(pos);
        } else {
            blocks.put(pos, state);
        }
        return old != state;
    }

    /**
     * A fixed light level of 0 inside movement-blocking blocks and 15 elsewhere, with no light
     * engine behind it as in Minecraft.
     */
    public int getLight(BlockPos pos) {
        return getBlockState(pos).getMaterial().blocksMovement() ? 0 : 15;
    }

    public void addEntity(Entity entity) {
        entity.prevPosX = entity.lastTickPosX = entity.getPosX();
        entity.lastTickPosY = entity.getPosY();
        entity.prevPosZ = entity.lastTickPosZ = entity.getPosZ();
        entities.add(entity);
    }

    public void removeEntity(Entity entity) {
        entity.remove();
    }

    public Iterable<Entity> getAllEntities() {
        entities.removeIf(e -> e.removed);
        return entities;
    }

    public <T extends Entity> List<T> getEntitiesWithinAABB(Class<? extends T> type, AxisAlignedBB box) {
        return getEntitiesWithinAABB(type, box, e -> true);
    }

    public <T extends Entity> List<T> getEntitiesWithinAABB(Class<? extends T> type, AxisAlignedBB box,
                                                           Predicate<? super T> filter) {
        List<T> list = new ArrayList<>();
        for (Entity e : getAllEntities()) {
            if (type.isInstance(e) && e.getBoundingBox().intersects(box) && filter.test(type.cast(e))) {
                list.add(type.cast(e));
            }
        }
        return list;
    }

    public Scoreboard getScoreboard() {
        return scoreboard;
    }

    /**
     * Samples the ray every 0.05 blocks and stops at the first non-air block, ignoring block
     * shapes and the context's block and fluid modes that Minecraft's exact traversal honours; the
     * hit face is taken from the previous sample's block, or UP if that block is not a neighbour.
     */
    public BlockRayTraceResult rayTraceBlocks(RayTraceContext context) {
        Vector3d a = context.getStartVec(), b = context.getEndVec();
        double dx = b.x - a.x, dy = b.y - a.y, dz = b.z - a.z, length = Math.sqrt(dx * dx + dy * dy + dz * dz);
        BlockPos last = new BlockPos(a.x, a.y, a.z);
        for (double d = 0; d <= length; d += 0.05) {
            double t = d / length;
            Vector3d hit = new Vector3d(a.x + dx * t, a.y + dy * t, a.z + dz * t);
            BlockPos pos = new BlockPos(hit.x, hit.y, hit.z);
            if (getBlockState(pos).getBlock() != Blocks.AIR) {
                for (Direction face : Direction.values()) {
                    if (pos.offset(face).equals(last)) {
                        return new BlockRayTraceResult(hit, face, pos, false);
                    }
                }
                return new BlockRayTraceResult(hit, Direction.UP, pos, false);
            }
            last = pos;
        }
        return new BlockRayTraceResult(b, Direction.UP, new BlockPos(b.x, b.y, b.z), true);
    }
}
