// Stand-in for Minecraft 1.16.5's World: what entities read of their world.
package net.minecraft.world;

import net.minecraft.block.BlockState;
import net.minecraft.util.math.BlockPos;

public abstract class World {
    public abstract BlockState getBlockState(BlockPos pos);
}
