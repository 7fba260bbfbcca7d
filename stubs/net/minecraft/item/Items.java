// Stand-in for Minecraft 1.16.5's Items: the items the client names.
package net.minecraft.item;

import net.minecraft.block.Blocks;
import net.minecraft.inventory.EquipmentSlotType;

/**
 * Block items such as TNT, OBSIDIAN, CAMPFIRE and SHULKER_BOX are plain Items here, while
 * Minecraft makes them BlockItems. FLOWER_POT is therefore the only entry an instanceof BlockItem
 * test accepts.
 */
public class Items {
    public static final Item AIR = new AirItem(), BEACON = item("beacon"), BOWL = item("bowl"),
            CAMPFIRE = item("campfire"), CREEPER_HEAD = item("creeper_head"), DIAMOND = item("diamond"),
            DIAMOND_BLOCK = item("diamond_block"), DRAGON_HEAD = item("dragon_head"),
            EMERALD_ORE = item("emerald_ore"), ENDER_EYE = item("ender_eye"),
            EXPERIENCE_BOTTLE = item("experience_bottle"), FIREWORK_ROCKET = item("firework_rocket"),
            FIREWORK_STAR = item("firework_star"), FIRE_CHARGE = item("fire_charge"), GUNPOWDER = item("gunpowder"),
            IRON_NUGGET = item("iron_nugget"), JIGSAW = item("jigsaw"), NETHERITE_INGOT = item("netherite_ingot"),
            NETHERITE_SCRAP = item("netherite_scrap"), NETHER_STAR = item("nether_star"),
            OBSIDIAN = item("obsidian"), PAPER = item("paper"), PHANTOM_MEMBRANE = item("phantom_membrane"),
            PLAYER_HEAD = item("player_head"), POPPED_CHORUS_FRUIT = item("popped_chorus_fruit"),
            PRISMARINE_SHARD = item("prismarine_shard"), SKELETON_SKULL = item("skeleton_skull"),
            SOUL_LANTERN = item("soul_lantern"), SPAWNER = item("spawner"),
            STRUCTURE_BLOCK = item("structure_block"), SUGAR = item("sugar"), TIPPED_ARROW = item("tipped_arrow"),
            TNT = item("tnt"), TRIPWIRE_HOOK = item("tripwire_hook"),
            VILLAGER_SPAWN_EGG = item("villager_spawn_egg"), WITHER_SKELETON_SKULL = item("wither_skeleton_skull"),
            ZOMBIE_VILLAGER_SPAWN_EGG = item("zombie_villager_spawn_egg"), ENDER_PEARL = item("ender_pearl", 16, 0),
            SNOWBALL = item("snowball", 16, 0), SHULKER_BOX = item("shulker_box", 1, 0),
            SPLASH_POTION = item("splash_potion", 1, 0), TOTEM_OF_UNDYING = item("totem_of_undying", 1, 0),
            WATER_BUCKET = item("water_bucket", 1, 0), CROSSBOW = item("crossbow", 1, 465),
            ELYTRA = item("elytra", 1, 432), NETHERITE_PICKAXE = item("netherite_pickaxe", 1, 2031),
            NETHERITE_SWORD = item("netherite_sword", 1, 2031), TRIDENT = item("trident", 1, 250),
            NETHERITE_HELMET = new ArmorItem("netherite_helmet", 407, EquipmentSlotType.HEAD),
            NETHERITE_CHESTPLATE = new ArmorItem("netherite_chestplate", 592, EquipmentSlotType.CHEST),
            NETHERITE_LEGGINGS = new ArmorItem("netherite_leggings", 555, EquipmentSlotType.LEGS),
            NETHERITE_BOOTS = new ArmorItem("netherite_boots", 481, EquipmentSlotType.FEET), MUSHROOM_STEW = food("mushroom_stew", 1, 7),
            GOLDEN_APPLE = food("golden_apple", 64, 4),
            ENCHANTED_GOLDEN_APPLE = food("enchanted_golden_apple", 64, 4),
            GOLDEN_CARROT = food("golden_carrot", 64, 6), DRIED_KELP = food("dried_kelp", 64, 1),
            CHORUS_FRUIT = food("chorus_fruit", 64, 4), FLOWER_POT = new BlockItem("flower_pot", Blocks.FLOWER_POT);

    private static Item item(String id) {
        return item(id, 64, 0);
    }

    private static Item item(String id, int maxStackSize, int maxDamage) {
        return new Item(id, maxStackSize, maxDamage);
    }

    private static Item food(String id, int maxStackSize, int health) {
        Item item = item(id, maxStackSize, 0);
        item.food = health;
        return item;
    }
}
