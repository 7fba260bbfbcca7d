// Stand-in for Minecraft 1.16.5's LeverBlock.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class LeverBlock extends Block {
    public LeverBlock(String id, Material material) {
        super(id, material);
    }
}
