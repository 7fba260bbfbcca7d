package client.modules;

import static org.junit.jupiter.api.Assertions.*;

import client.main.module.impl.combat.KillAura;
import client.main.module.impl.misc.Nuker;
import client.main.module.impl.movement.Flight;
import client.main.module.impl.movement.GuiMove;
import client.main.module.impl.movement.NoSlow;
import client.main.module.impl.movement.Speed;
import client.main.module.impl.player.AirStuck;
import client.main.module.impl.player.AutoAccept;
import client.main.module.impl.visuals.BaseFinder;
import client.main.module.settings.Setting;

import java.util.*;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.client.gui.screen.ChatScreen;
import net.minecraft.client.gui.screen.inventory.InventoryScreen;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.inventory.container.ClickType;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.network.IPacket;
import net.minecraft.network.play.client.*;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class ModulesTest extends ModuleTest {
    private static List<IPacket<?>> sentSince(int from) {
        return new ArrayList<>(sent().subList(from, sent().size()));
    }

    private void put(BlockPos pos, Block block) {
        blocks.putIfAbsent(pos, mc.world.getBlockState(pos));
        mc.world.setBlockState(pos, block.getDefaultState(), 3);
    }

    private static Block block(int x, int y, int z) {
        return mc.world.getBlockState(new BlockPos(x, y, z)).getBlock();
    }

    /** Puts the player in the air at y=10, runs two ticks, then returns the third tick's move: {horizontal, up}. */
    private static double[] airMove() {
        mc.player.setPosition(0, 10, 0);
        mc.player.setMotion(0, 0, 0);
        ticks(2);
        double x = mc.player.getPosX(), y = mc.player.getPosY(), z = mc.player.getPosZ();
        ticks(1);
        return new double[] {Math.hypot(mc.player.getPosX() - x, mc.player.getPosZ() - z), mc.player.getPosY() - y};
    }

    @Test
    void speedModesChangeMotionInAir() {
        Speed speed = module(Speed.class);
        speed.setBind(GLFW.GLFW_KEY_J);
        press(GLFW.GLFW_KEY_J);
        assertTrue(speed.isEnabled());
        mc.gameSettings.keyBindForward.setPressed(true);
        Setting<String> mode = (Setting<String>) speed.getSettings().get(0);

        mode.set("Обычные");
        assertEquals(0.42, airMove()[0], 1e-6);

        mode.set("Сатурн-Энтити");
        Entity zombie = mc.world.getEntitiesWithinAABB(ZombieEntity.class, mc.player.getBoundingBox().grow(20)).get(0);
        assertEquals(0.2, airMove()[0], 1e-6, "no entity near: plain air speed");
        zombie.setPosition(0, 10, 0);
        assertEquals(1.2, airMove()[0], 1e-6, "boost factor 0.12 next to another entity");

        mode.set("Элитра");
        int from = sent().size();
        airMove();
        assertFalse(mc.player.isElytraFlying(), "no elytra worn");
        mc.player.inventory.currentItem = 8;
        mc.rightClickMouse(); // puts on the example world's elytra
        assertEquals(Items.NETHERITE_CHESTPLATE, mc.player.getHeldItemMainhand().getItem());
        airMove();
        assertTrue(mc.player.isElytraFlying());
        assertTrue(mc.gameSettings.keyBindJump.isKeyDown());
        assertTrue(sentSince(from).contains(new CEntityActionPacket(mc.player, CEntityActionPacket.Action.START_FALL_FLYING)));
        press(GLFW.GLFW_KEY_J);
        assertFalse(mc.gameSettings.keyBindJump.isKeyDown(), "jump let go on disable");
    }

    @Test
    void flightModes() {
        Flight flight = module(Flight.class);
        flight.toggle();
        mc.gameSettings.keyBindForward.setPressed(true);
        mc.gameSettings.keyBindJump.setPressed(true);
        double[] move = airMove();
        assertEquals(1.5, move[0], 1e-6, "Motion: speed setting");
        assertEquals(0.75, move[1], 1e-6, "Motion: jump key rises at half speed");
        keys().forEach(k -> k.setPressed(false));

        flight.mode.set("funtime");
        mc.player.setPosition(0, 4, 0);
        ticks(3);
        assertTrue(mc.player.getPosY() > 4, "no flower pot: jumps off the ground");
        assertFalse(mc.gameSettings.keyBindSneak.isKeyDown());
        mc.player.setPosition(0, 4, 0);
        put(new BlockPos(0, 4, 0), Blocks.AIR);
        mc.player.inventory.setInventorySlotContents(7, new ItemStack(Items.FLOWER_POT, 4));
        for (int i = 0; i < 40 && block(0, 4, 0) != Blocks.FLOWER_POT; i++) ticks(1);
        assertEquals(Blocks.FLOWER_POT, block(0, 4, 0), "falling: pot placed below");
        assertEquals(7, mc.player.inventory.currentItem);
        assertTrue(mc.gameSettings.keyBindSneak.isKeyDown());
    }

    @Test
    void noSlowModesCancelSlowdownOnTheirTicks() {
        NoSlow noSlow = module(NoSlow.class);
        noSlow.toggle();
        mc.player.inventory.currentItem = 5; // golden apple
        mc.gameSettings.keyBindForward.setPressed(true);
        Map<String, String> expected = Map.of("Vanilla", "TTTT", "Grim", "TTTT", "Rw", "FFTT", "St", "FTFT", "St2", "FFFT");
        for (String mode : noSlow.type.strings) {
            noSlow.type.set(mode);
            mc.player.setPosition(0, 4, 0);
            mc.player.setActiveHand(null);
            ticks(1);
            int from = sent().size();
            mc.rightClickMouse();
            StringBuilder pattern = new StringBuilder();
            for (int i = 0; i < 4; i++) {
                ticks(1);
                pattern.append(mc.player.movementInput.moveForward == 1 ? 'T' : 'F');
            }
            assertEquals(expected.get(mode), pattern.toString(), mode);
            List<IPacket<?>> packets = sentSince(from);
            assertEquals(mode.equals("Grim") ? 4 : 0, Collections.frequency(packets, new CPlayerTryUseItemPacket(Hand.OFF_HAND)), mode);
            assertEquals(mode.equals("St2") ? 1 : 0, packets.stream().filter(CClickWindowPacket.class::isInstance).count(), mode);
        }
    }

    @Test
    void guiMoveModesHoldOrPassClickPackets() throws InterruptedException {
        GuiMove guiMove = module(GuiMove.class);
        guiMove.toggle();
        for (String mode : guiMove.mode.strings) {
            guiMove.mode.set(mode);
            guiMove.tick = 0;
            mc.displayGuiScreen(new InventoryScreen(mc.player));
            mc.player.movementInput.moveForward = 1;
            int from = sent().size();
            mc.playerController.windowClick(0, 36, 0, ClickType.PICKUP, mc.player);
            mc.playerController.windowClick(0, 36, 0, ClickType.PICKUP, mc.player);
            boolean held = mode.equals("Funtime");
            assertEquals(held ? 0 : 2, sentSince(from).size(), mode);
            assertEquals(mode.equals("Spookytime") ? 1 : 0, guiMove.tick, mode);
            press(GLFW.GLFW_KEY_ESCAPE);
            assertEquals(held, mc.currentScreen instanceof InventoryScreen, mode + ": close held back while packets wait");
            for (int i = 0; i < 100 && sentSince(from).size() < 2; i++) Thread.sleep(10);
            assertEquals(2, sentSince(from).size(), mode);
            mc.player.movementInput.moveForward = 0;
            press(GLFW.GLFW_KEY_ESCAPE);
            assertNull(mc.currentScreen, mode);
        }
        mc.displayGuiScreen(new InventoryScreen(mc.player));
        mc.player.movementInput.moveForward = 1;
        int from = sent().size();
        mc.playerController.windowClick(0, 36, 0, ClickType.PICKUP, mc.player);
        mc.player.movementInput.moveForward = 0;
        press(GLFW.GLFW_KEY_ESCAPE);
        assertEquals(1, sentSince(from).size(), "Funtime: stopped before closing, the click goes at once");
        mc.playerController.windowClick(0, 36, 0, ClickType.PICKUP, mc.player); // put the stack back
        guiMove.tick = 0;
        mc.gameSettings.keyBindForward.setPressed(true);
        mc.displayGuiScreen(new ChatScreen(""));
        ticks(1);
        assertTrue(mc.gameSettings.keyBindForward.isKeyDown(), "chat: keys left alone");
        mc.displayGuiScreen(new InventoryScreen(mc.player));
        ticks(1);
        assertFalse(mc.gameSettings.keyBindForward.isKeyDown(), "inventory: keys follow the keyboard");
    }

    @Test
    void airStuckCancelsMotionPacketsInAir() {
        module(AirStuck.class).toggle();
        mc.player.setPosition(0, 10, 0);
        ticks(1);
        double y = mc.player.getPosY();
        int from = sent().size();
        ticks(3);
        assertEquals(y, mc.player.getPosY(), 1e-9);
        assertTrue(sentSince(from).stream().noneMatch(CPlayerPacket.class::isInstance));
        mc.player.setPosition(0, 4, 0);
        ticks(2);
        assertTrue(sentSince(from).stream().anyMatch(CPlayerPacket.class::isInstance), "on ground: packets pass");
    }

    @Test
    void autoAcceptEatsSoupWhenAZombieHasHurtThePlayer() {
        module(AutoAccept.class).toggle();
        mc.player.inventory.currentItem = 0;
        Entity zombie = mc.world.getEntitiesWithinAABB(ZombieEntity.class, mc.player.getBoundingBox().grow(20)).get(0);
        mc.player.setPosition(zombie.getPosX() + 1, zombie.getPosY(), zombie.getPosZ());
        for (int round = 0; round < 2; round++) {
            int from = sent().size();
            float before = mc.player.getHealth();
            for (int i = 0; i < 200 && mc.player.getHealth() <= before; i++) {
                before = mc.player.getHealth();
                ticks(1);
            }
            assertTrue(before <= 6.5f && before >= 1, round + ": eats only at low health, " + before);
            assertEquals(before + 7, mc.player.getHealth(), round + ": soup heals 7");
            ticks(1);
            assertTrue(mc.player.inventory.getStackInSlot(1).isEmpty(), round + ": bowl dropped from slot 1");
            assertEquals(0, mc.player.inventory.currentItem, round + ": slot given back");
            assertTrue(sentSince(from).contains(new CPlayerTryUseItemPacket(Hand.MAIN_HAND)));
        }
        assertTrue(mc.player.inventory.getStackInSlot(9).isEmpty(), "second soup swapped in from slot 9");
        List<ItemEntity> bowls = mc.world.getEntitiesWithinAABB(ItemEntity.class, mc.player.getBoundingBox().grow(2));
        assertEquals(2, bowls.stream().filter(e -> e.getItem().getItem() == Items.BOWL).count());
    }

    @Test
    void nukerBreaksBlocksByItsRules() {
        Nuker nuker = module(Nuker.class);
        nuker.toggle();
        BlockPos stone = new BlockPos(1, 5, 0), diamond = new BlockPos(0, 5, 2);
        put(stone, Blocks.STONE);
        ticks(1);
        assertEquals(Blocks.AIR, block(1, 5, 0), "stone above the feet broken");
        assertEquals(Blocks.STONE, block(0, 3, 0), "floor below kept");

        put(stone, Blocks.STONE);
        nuker.onlyMine().set(true);
        ticks(1);
        assertEquals(Blocks.STONE, block(1, 5, 0), "only mine: outside the mine kept");
        nuker.onlyMine().set(false);

        nuker.onlyDiamonds().set(true);
        put(diamond, Blocks.DIAMOND_ORE);
        ticks(1);
        assertEquals(Blocks.AIR, block(0, 5, 2));
        assertEquals(Blocks.STONE, block(1, 5, 0), "only diamonds: stone kept");
        nuker.onlyDiamonds().set(false);

        put(stone, Blocks.AIR);
        put(new BlockPos(0, 3, 0), Blocks.STONE);
        nuker.mineBelowSelf().set(true);
        ticks(1);
        assertEquals(Blocks.AIR, block(0, 3, 0), "below self: floor under the player broken");
    }

    @Test
    void baseFinderScanKeyPrintsCount() {
        BaseFinder finder = module(BaseFinder.class);
        ((Setting<Integer>) finder.getSettings().get(0)).set(GLFW.GLFW_KEY_K);
        finder.toggle();
        List<String> chat = mc.ingameGUI.getChatGUI().getLines();
        press(GLFW.GLFW_KEY_K);
        assertEquals("Найдено блоков: 1681", chat.get(chat.size() - 1), "the dark side under the 41x41 floor");
        mc.player.setPosition(500, 4, 500);
        press(GLFW.GLFW_KEY_K);
        assertEquals("Баз не найдено", chat.get(chat.size() - 1));
    }

    @Test
    void killAuraTargetsNearestLivingEntityInReach() {
        KillAura aura = module(KillAura.class);
        List<ZombieEntity> zombies = mc.world.getEntitiesWithinAABB(ZombieEntity.class, mc.player.getBoundingBox().grow(30));
        zombies.sort(Comparator.comparingDouble(Entity::getPosX));
        aura.toggle();
        ticks(1);
        assertNull(aura.target, "nothing within 3 blocks of the spawn");
        mc.player.setPosition(5, 4, 4); // 2.24 from the zombie at x=3, 2.83 from the one at x=7
        ticks(11);
        assertSame(zombies.get(0), aura.target);
        assertTrue(zombies.get(0).getHealth() < 20, "attacked");
        mc.player.setPosition(6, 4, 3);
        ticks(1);
        assertSame(zombies.get(1), aura.target);
        zombies.get(1).setHealth(0);
        ticks(1);
        assertNull(aura.target, "dead zombie skipped, the other out of reach");
        zombies.get(1).setHealth(20);
        ticks(1);
        aura.toggle();
        assertNull(aura.target, "cleared on disable");
    }
}
