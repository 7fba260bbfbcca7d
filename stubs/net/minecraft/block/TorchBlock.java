// Stand-in for Minecraft 1.16.5's TorchBlock.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class TorchBlock extends Block {
    public TorchBlock(String id, Material material) {
        super(id, material);
    }
}
