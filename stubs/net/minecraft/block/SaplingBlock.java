// Stand-in for Minecraft 1.16.5's SaplingBlock.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class SaplingBlock extends BushBlock {
    public SaplingBlock(String id, Material material) {
        super(id, material);
    }
}
