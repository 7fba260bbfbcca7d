// Stand-in for Minecraft 1.16.5's LeavesBlock.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class LeavesBlock extends Block {
    public LeavesBlock(String id, Material material) {
        super(id, material);
    }
}
