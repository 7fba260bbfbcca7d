package client.main.module.impl.misc;

import client.events.EventMotion;
import client.main.module.api.Category;
import client.main.module.api.Module;
import client.main.module.api.ModuleRegister;
import client.main.module.api.annotations.Funtime;
import client.main.module.settings.impl.BooleanSetting;

import com.google.common.eventbus.Subscribe;

import java.awt.Color;
import java.util.Arrays;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.WorldRenderer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3i;
import net.optifine.render.RenderUtils;

@Funtime
@ModuleRegister(name = "Nuker", type = Category.Misc)
public class Nuker extends Module {

    private final BooleanSetting onlyMine = new BooleanSetting("Только шахта", false);
    private final BooleanSetting onlyDiamonds = new BooleanSetting("Только алмазы", false);
    private final BooleanSetting mineBelowSelf = new BooleanSetting("Копать под себя", false);
    public BlockPos closestBlock = null;

    private final List<BlockPos> mineCorners = Arrays.asList(
            new BlockPos(-65, 87, 20),
            new BlockPos(-65, 77, 20),
            new BlockPos(-47, 77, 20),
            new BlockPos(-47, 87, 20),
            new BlockPos(-47, 77, -1),
            new BlockPos(-47, 87, -1),
            new BlockPos(-65, 77, -1),
            new BlockPos(-65, 87, -1)
    );

    public Nuker() {
        addSettings(onlyMine, onlyDiamonds, mineBelowSelf);
    }

    @Subscribe
    private void onMotion(EventMotion e) {
        if (mc.world == null || mc.player == null) return;

        BlockPos playerPos = mc.player.getPosition();
        closestBlock = null;
        double closestDistance = Double.MAX_VALUE;
        int range = 6;

        for (int x = -range; x <= range; x++) {
            for (int y = -range; y <= range; y++) {
                for (int z = -range; z <= range; z++) {
                    BlockPos pos = playerPos.add(x, y, z);
                    Block block = mc.world.getBlockState(pos).getBlock();
                    if (block == Blocks.AIR || block == Blocks.BEDROCK) continue;
                    if (onlyMine.get() && !isInsideMine(pos)) continue;
                    if (onlyDiamonds.get() ? block != Blocks.DIAMOND_ORE : (block != Blocks.STONE && block != Blocks.DIAMOND_ORE))
                        continue;
                    int blockY = pos.getY();
                    int playerY = playerPos.getY();
                    if (mineBelowSelf.get() || blockY >= playerY) {
                        double distanceSq = mc.player.getDistanceSq(pos.getX(), pos.getY() - 3, pos.getZ());
                        if (distanceSq > range * range) continue;
                        if (distanceSq < closestDistance) {
                            closestDistance = distanceSq;
                            closestBlock = pos;
                        }
                    }
                }
            }
        }

        if (closestBlock != null) {
            Minecraft.sendBreakblocktonuker(closestBlock);
        }
    }

    @Subscribe
    private void onRender(WorldRenderer e) {
        if (closestBlock != null && mc.world != null) {
            RenderUtils.drawBlockBox(closestBlock, Color.WHITE.getRGB());
        }
    }

    private boolean isInsideMine(BlockPos pos) {
        int minX = mineCorners.stream().mapToInt(Vector3i::getX).min().orElse(Integer.MIN_VALUE);
        int maxX = mineCorners.stream().mapToInt(Vector3i::getX).max().orElse(Integer.MAX_VALUE);
        int minY = mineCorners.stream().mapToInt(Vector3i::getY).min().orElse(0);
        int maxY = mineCorners.stream().mapToInt(Vector3i::getY).max().orElse(255);
        int minZ = mineCorners.stream().mapToInt(Vector3i::getZ).min().orElse(Integer.MIN_VALUE);
        int maxZ = mineCorners.stream().mapToInt(Vector3i::getZ).max().orElse(Integer.MAX_VALUE);

        return pos.getX() >= minX && pos.getX() <= maxX &&
                pos.getY() >= minY && pos.getY() <= maxY &&
                pos.getZ() >= minZ && pos.getZ() <= maxZ;
    }

    public BooleanSetting onlyMine() {
        return onlyMine;
    }

    public BooleanSetting onlyDiamonds() {
        return onlyDiamonds;
    }

    public BooleanSetting mineBelowSelf() {
        return mineBelowSelf;
    }

    public BlockPos closestBlock() {
        return closestBlock;
    }

    public List<BlockPos> mineCorners() {
        return mineCorners;
    }
}
