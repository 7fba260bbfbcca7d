// Stand-in for Minecraft 1.16.5's launcher Main: creates the game, sets up a small example world and runs the loop.
package net.minecraft.client.main;

import client.main.Client;
import com.mojang.authlib.GameProfile;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import net.minecraft.block.Blocks;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.multiplayer.PlayerController;
import net.minecraft.client.network.play.ClientPlayNetHandler;
import net.minecraft.client.network.play.NetworkPlayerInfo;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.scoreboard.ScoreObjective;
import net.minecraft.scoreboard.ScorePlayerTeam;
import net.minecraft.scoreboard.Scoreboard;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.StringTextComponent;
import standin.EventsServer;
import standin.GameServer;

public class Main {
    /**
     * Unlike Minecraft's Main, no launcher arguments are read and no server is joined. The loop
     * runs here, builds a local example world once no screen is open, and stops after mc.maxFrames
     * frames when that property is set.
     */
    public static void main(String[] args) {
        EventsServer events = null;
        if (System.getProperty("events.url") == null) {
            events = EventsServer.start(0);
            System.setProperty("events.url", events.getUrl());
        }
        Minecraft mc = new Minecraft();
        mc.displayGuiScreen(Client.getInstance().getAltScreen());
        int maxFrames = Integer.getInteger("mc.maxFrames", -1);
        long nextTick = System.nanoTime();
        for (int frame = 0; frame != maxFrames && !mc.getMainWindow().shouldClose(); frame++) {
            if (mc.world == null && mc.currentScreen == null) {
                createWorld(mc);
            }
            // Each tick advances the schedule by 50 ms divided by the timer speed, so timerSpeed 2
            // gives 25 ms per tick, with at most 10 ticks per frame.
            for (int ticks = 0; System.nanoTime() >= nextTick && ticks < 10; ticks++) {
                mc.runTick();
                nextTick += (long) (50_000_000L / Math.max(0.01f, mc.timer.timerSpeed));
            }
            // The schedule never lags more than one second behind, so after a long stall at most
            // one second's worth of ticks is caught up.
            nextTick = Math.max(nextTick, System.nanoTime() - 1_000_000_000L);
            mc.runFrame();
        }
        Client.getInstance().shutdown();
        if (events != null) {
            events.stop();
        }
        System.exit(0);
    }

    public static ClientWorld createWorld(Minecraft mc) {
        ClientWorld world = new ClientWorld();
        for (int x = -20; x <= 20; x++) {
            for (int z = -20; z <= 20; z++) {
                world.setBlockState(new BlockPos(x, 3, z), Blocks.STONE.getDefaultState(), 3);
            }
        }
        for (int i = 0; i < 3; i++) {
            ZombieEntity zombie = new ZombieEntity(world);
            zombie.setPosition(3 + i * 4, 4, 5 - i * 3);
            world.addEntity(zombie);
        }
        ItemEntity loot = new ItemEntity(world, -3, 4, 4, new ItemStack(Items.ENCHANTED_GOLDEN_APPLE));
        loot.setOnGround(true);
        world.addEntity(loot);
        ClientPlayNetHandler connection = new ClientPlayNetHandler();
        GameProfile profile = profile(mc.session.getUsername());
        ClientPlayerEntity player = new ClientPlayerEntity(world, profile);
        player.connection = connection;
        player.setPosition(0, 4, 0);
        world.addEntity(player);
        mc.player = player;
        mc.playerController = new PlayerController(mc);
        Item[] hotbar = {Items.NETHERITE_SWORD, Items.MUSHROOM_STEW, Items.SNOWBALL, Items.ENDER_PEARL,
                Items.FIREWORK_ROCKET, Items.GOLDEN_APPLE, Items.ENCHANTED_GOLDEN_APPLE, Items.WATER_BUCKET, Items.ELYTRA};
        int[] counts = {1, 1, 16, 16, 64, 12, 2, 1, 1};
        for (int i = 0; i < hotbar.length; i++) {
            player.inventory.mainInventory.set(i, new ItemStack(hotbar[i], counts[i]));
        }
        for (int i = 9; i < 15; i++) {
            player.inventory.mainInventory.set(i, new ItemStack(Items.MUSHROOM_STEW));
        }
        armor(player, EquipmentSlotType.HEAD, Items.NETHERITE_HELMET, 40);
        armor(player, EquipmentSlotType.CHEST, Items.NETHERITE_CHESTPLATE, 120);
        armor(player, EquipmentSlotType.LEGS, Items.NETHERITE_LEGGINGS, 300);
        armor(player, EquipmentSlotType.FEET, Items.NETHERITE_BOOTS, 10);
        player.addPotionEffect(new EffectInstance(Effects.SPEED, 20 * 180, 1));
        connection.addPlayerInfo(new NetworkPlayerInfo(profile, 25, null));
        connection.addPlayerInfo(new NetworkPlayerInfo(profile("Steve_2007"), 48,
                new ScorePlayerTeam("player", new StringTextComponent("§7Игрок "))));
        connection.addPlayerInfo(new NetworkPlayerInfo(profile("Mod_Alex"), 12,
                new ScorePlayerTeam("staff", new StringTextComponent("§b[Модер] "))));
        Scoreboard scoreboard = world.getScoreboard();
        ScoreObjective sidebar = scoreboard.addObjective("sidebar", new StringTextComponent("§6HolyWorld"));
        scoreboard.setObjectiveInDisplaySlot(1, sidebar);
        String[] lines = {"§fАнархия: §a101", "§fБаланс: §e12500$", "§fОнлайн: §a3", "§7localhost"};
        for (int i = 0; i < lines.length; i++) {
            scoreboard.getOrCreateScore(lines[i], sidebar).setScorePoints(lines.length - i);
        }
        lot(Items.GOLDEN_APPLE, "Золотое яблоко", 100);
        lot(Items.GOLDEN_APPLE, "Золотое яблоко", 150);
        lot(Items.TOTEM_OF_UNDYING, "Талисман грани", 900);
        mc.setWorld(world);
        return world;
    }

    private static GameProfile profile(String name) {
        return new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), name);
    }

    private static void armor(ClientPlayerEntity player, EquipmentSlotType slot, Item item, int damage) {
        ItemStack stack = new ItemStack(item);
        stack.setDamage(damage);
        player.setItemStackToSlot(slot, stack);
    }

    private static void lot(Item item, String name, int price) {
        ItemStack stack = new ItemStack(item);
        stack.setDisplayName(new StringTextComponent(name));
        GameServer.getInstance().addLot(stack, price);
    }
}
