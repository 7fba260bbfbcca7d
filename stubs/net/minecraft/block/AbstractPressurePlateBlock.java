// Stand-in for Minecraft 1.16.5's AbstractPressurePlateBlock.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class AbstractPressurePlateBlock extends Block {
    public AbstractPressurePlateBlock(String id, Material material) {
        super(id, material);
    }
}
