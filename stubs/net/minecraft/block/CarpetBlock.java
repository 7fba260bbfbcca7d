// Stand-in for Minecraft 1.16.5's CarpetBlock.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class CarpetBlock extends Block {
    public CarpetBlock(String id, Material material) {
        super(id, material);
    }
}
