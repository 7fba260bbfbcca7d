// Stand-in for Minecraft 1.16.5's Blocks: the blocks the client and the example world use.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class Blocks {
    public static final Block AIR = new AirBlock("air", Material.AIR), STONE = rock("stone"),
            BEDROCK = rock("bedrock"), DIAMOND_ORE = rock("diamond_ore"), SANDSTONE = rock("sandstone"),
            TERRACOTTA = rock("terracotta"), ICE = rock("ice"), DIRT = earth("dirt"),
            COARSE_DIRT = earth("coarse_dirt"), GRASS_BLOCK = earth("grass_block"), PODZOL = earth("podzol"),
            MYCELIUM = earth("mycelium"), CLAY = earth("clay"), GRAVEL = earth("gravel"), SAND = earth("sand"),
            RED_SAND = earth("red_sand"), SNOW_BLOCK = earth("snow_block"), OAK_LOG = earth("oak_log"),
            SPRUCE_LOG = earth("spruce_log"), BIRCH_LOG = earth("birch_log"), JUNGLE_LOG = earth("jungle_log"),
            ACACIA_LOG = earth("acacia_log"), DARK_OAK_LOG = earth("dark_oak_log"),
            STRIPPED_OAK_LOG = earth("stripped_oak_log"), STRIPPED_SPRUCE_LOG = earth("stripped_spruce_log"),
            STRIPPED_BIRCH_LOG = earth("stripped_birch_log"), STRIPPED_JUNGLE_LOG = earth("stripped_jungle_log"),
            STRIPPED_ACACIA_LOG = earth("stripped_acacia_log"),
            STRIPPED_DARK_OAK_LOG = earth("stripped_dark_oak_log"), GRASS = new BushBlock("grass", Material.PLANTS),
            LILAC = new BushBlock("lilac", Material.PLANTS), SNOW = new Block("snow", Material.PLANTS),
            FLOWER_POT = new Block("flower_pot", Material.PLANTS),
            WATER = new FlowingFluidBlock("water", Material.WATER),
            LAVA = new FlowingFluidBlock("lava", Material.LAVA);

    private static Block rock(String id) {
        return new Block(id, Material.ROCK);
    }

    private static Block earth(String id) {
        return new Block(id, Material.EARTH);
    }
}
