// Stand-in for Minecraft 1.16.5's FlowingFluidBlock.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class FlowingFluidBlock extends Block {
    public FlowingFluidBlock(String id, Material material) {
        super(id, material);
    }
}
