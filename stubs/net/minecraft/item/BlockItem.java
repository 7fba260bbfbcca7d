// Stand-in for Minecraft 1.16.5's BlockItem: an item that places a block.
package net.minecraft.item;

import net.minecraft.block.Block;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(String id, Block block) {
        super(id, 64, 0);
        this.block = block;
    }

    public Block getBlock() {
        return block;
    }
}
