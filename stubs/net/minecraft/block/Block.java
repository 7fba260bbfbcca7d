// Stand-in for Minecraft 1.16.5's Block: an id, a material and one state.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class Block {
    private final String id;
    final Material material;
    private final BlockState defaultState = new BlockState(this);

    public Block(String id, Material material) {
        this.id = id;
        this.material = material;
    }

    public BlockState getDefaultState() {
        return defaultState;
    }

    @Override
    public String toString() {
        return "Block{minecraft:" + id + "}";
    }
}
