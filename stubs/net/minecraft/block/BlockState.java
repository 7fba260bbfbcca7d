// Stand-in for Minecraft 1.16.5's BlockState: a block without properties.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockState {
    private final Block block;

    BlockState(Block block) {
        this.block = block;
    }

    public Block getBlock() {
        return block;
    }

    public Material getMaterial() {
        return block.material;
    }
}
