// Stand-in for Minecraft 1.16.5's AirBlock.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class AirBlock extends Block {
    public AirBlock(String id, Material material) {
        super(id, material);
    }
}
