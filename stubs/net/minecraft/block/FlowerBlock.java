// Stand-in for Minecraft 1.16.5's FlowerBlock.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class FlowerBlock extends BushBlock {
    public FlowerBlock(String id, Material material) {
        super(id, material);
    }
}
