// Stand-in for Minecraft 1.16.5's AbstractButtonBlock.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class AbstractButtonBlock extends Block {
    public AbstractButtonBlock(String id, Material material) {
        super(id, material);
    }
}
