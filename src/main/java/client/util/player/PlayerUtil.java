/*
 * Checks whether the block at given world coordinates blocks movement.
 */
package client.util.player;

import client.util.client.IMinecraft;

import net.minecraft.util.math.BlockPos;

public class PlayerUtil implements IMinecraft {
    /**
     * Double coordinates are floored to the containing block's position.
     */
    public static boolean isBlockSolid(double x, double y, double z) {
        return mc.world.getBlockState(new BlockPos(x, y, z)).getMaterial().blocksMovement();
    }
}
