// Stand-in for Minecraft 1.16.5's BushBlock.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BushBlock extends Block {
    public BushBlock(String id, Material material) {
        super(id, material);
    }
}
