package client.modules;

import static org.junit.jupiter.api.Assertions.*;

import client.main.module.impl.combat.KillAura;
import client.main.module.impl.misc.*;
import client.main.module.impl.movement.*;
import client.main.module.impl.player.NoDelay;
import client.main.module.impl.player.VulkanHelper;
import client.main.module.impl.visuals.Particles;
import client.main.module.settings.Setting;
import client.util.display.render.ColorUtil;
import club.minnced.discord.rpc.DiscordRPC.Local;

import java.lang.reflect.Field;
import java.util.*;
import java.util.stream.Collectors;

import net.minecraft.block.Blocks;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.projectile.TridentEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.network.play.client.*;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

@SuppressWarnings("unchecked")
class MoreModulesTest extends ModuleTest {
    @BeforeEach
    void saveColumn() {
        for (int y = 4; y < 16; y++) blocks.put(new BlockPos(0, y, 0), mc.world.getBlockState(new BlockPos(0, y, 0)));
    }

    /** The packets sent since {@code from}, movement packets left out: "slot4 use click20 PRESS_SHIFT_KEY". */
    private static String trace(int from) {
        return sent().subList(from, sent().size()).stream().filter(p -> !(p instanceof CPlayerPacket))
                .map(p -> p instanceof CClickWindowPacket c ? "click" + c.slotId() : p instanceof CHeldItemChangePacket h
                        ? "slot" + h.slot() : p instanceof CEntityActionPacket a ? a.action().name() : "use")
                .collect(Collectors.joining(" "));
    }

    private static String lastChatLine() {
        List<String> chat = mc.ingameGUI.getChatGUI().getLines();
        return chat.get(chat.size() - 1);
    }

    /** Flies the player elytra-style 2 blocks above the zombie at (3, 4, 5) until something is used, 20 ticks at most. */
    private static String flyOverZombie() {
        int from = sent().size();
        for (int i = 0; i < 20 && !trace(from).contains("use"); i++) {
            mc.player.setPosition(3, 6, 5);
            mc.player.setMotion(0, 0, 0);
            mc.player.startFallFlying();
            ticks(1);
        }
        return trace(from);
    }

    @Test
    void elytratargetFiresRocketsWhileAuraHasTarget() throws InterruptedException {
        Elytratarget elytra = module(Elytratarget.class);
        elytra.toggle();
        elytra.Fireworktick.set(50f);
        mc.player.inventory.currentItem = 0;
        assertEquals("", flyOverZombie(), "aura off");
        module(KillAura.class).toggle();
        assertEquals("slot4 use slot0", flyOverZombie(), "rocket in hotbar slot 4");
        mc.player.inventory.setInventorySlotContents(20, mc.player.inventory.getStackInSlot(4));
        mc.player.inventory.setInventorySlotContents(4, ItemStack.EMPTY);
        Thread.sleep(60);
        assertEquals("click20 click40 slot4 use slot0 click40 click20", flyOverZombie(), "through the free hotbar slot 4");
        assertEquals(Items.FIREWORK_ROCKET, mc.player.inventory.getStackInSlot(20).getItem(), "rocket put back");
        assertTrue(mc.player.inventory.getStackInSlot(4).isEmpty());
    }

    @Test
    void elytratargetBoostKeyTogglesOvertake() {
        Elytratarget elytra = module(Elytratarget.class);
        ((Setting<Integer>) elytra.getSettings().get(4)).set(GLFW.GLFW_KEY_O);
        elytra.toggle();
        press(GLFW.GLFW_KEY_O);
        assertEquals(0, elytra.SPFR, "overtake off: key ignored");
        elytra.modes.getValueByName("Перегонять").set(true);
        press(GLFW.GLFW_KEY_O);
        assertEquals(1, elytra.SPFR);
        press(GLFW.GLFW_KEY_O);
        assertEquals(0, elytra.SPFR);
        press(GLFW.GLFW_KEY_O);
        elytra.toggle();
        assertEquals(0, elytra.SPFR, "reset on toggle");
    }

    @Test
    void holyWorldHelperItemKeyUsesHotbarItem() throws InterruptedException {
        HolyWorldHelper helper = module(HolyWorldHelper.class);
        ((Setting<Integer>) helper.getSettings().get(3)).set(GLFW.GLFW_KEY_O); // snowball
        helper.toggle();
        mc.player.inventory.currentItem = 0;
        ItemStack snowballs = mc.player.inventory.getStackInSlot(2);
        mc.player.inventory.setInventorySlotContents(2, ItemStack.EMPTY);
        mc.player.inventory.setInventorySlotContents(20, snowballs);
        int from = sent().size();
        press(GLFW.GLFW_KEY_O);
        ticks(1);
        assertEquals("", trace(from), "only the hotbar is searched");
        mc.player.inventory.setInventorySlotContents(2, snowballs);
        Thread.sleep(200);
        press(GLFW.GLFW_KEY_O);
        ticks(1);
        assertEquals(2, mc.player.inventory.currentItem);
        assertEquals("use", trace(from));
        assertEquals(15, snowballs.getCount(), "one snowball thrown");
        Thread.sleep(200);
        ticks(1);
        assertEquals(0, mc.player.inventory.currentItem, "slot given back after 200 ms");
    }

    @Test
    void holyWorldHelperStopsOnTeleportMessageOnHolyWorldOnly() {
        module(HolyWorldHelper.class).toggle();
        mc.player.sendChatMessage("Телепортация начнется через 3 секунды");
        ticks(1);
        assertEquals("Телепортация начнется через 3 секунды", lastChatLine(), "localhost is not HolyWorld: no stop");
        mc.getCurrentServerData().serverIP = "holyworld.local";
        try {
            mc.player.sendChatMessage("Телепортация начнется через 3 секунды");
            ticks(1);
            List<String> chat = mc.ingameGUI.getChatGUI().getLines();
            assertTrue(chat.get(chat.size() - 2).contains("Успешно остановился при телепортации."), chat.toString());
        } finally {
            mc.getCurrentServerData().serverIP = "localhost";
        }
    }

    @Test
    void spiderClimbsOnPlacedWater() {
        mc.player.inventory.currentItem = 0;
        Spider spider = module(Spider.class);
        spider.toggle();
        assertEquals(7, mc.player.inventory.currentItem, "the example world's water bucket taken");
        int from = sent().size();
        ticks(10);
        assertEquals(Blocks.WATER, mc.world.getBlockState(new BlockPos(0, 4, 0)).getBlock());
        assertTrue(mc.player.getPosY() > 5, "climbs up the water");
        assertTrue(trace(from).startsWith("use"));
        spider.toggle();
        assertEquals(0, mc.player.inventory.currentItem, "slot given back");
    }

    @Test
    void targetStrafeCirclesAuraTarget() {
        Targetstrafe strafe = module(Targetstrafe.class);
        strafe.getSettings().forEach(s -> ((Setting<Boolean>) s).set(true));
        strafe.toggle();
        mc.player.setPosition(3, 4, 5); // inside the zombie
        ticks(1);
        assertFalse(mc.gameSettings.keyBindLeft.isKeyDown(), "no aura target");
        assertEquals(0.02f, mc.player.jumpMovementFactor);
        module(KillAura.class).toggle();
        ticks(1);
        assertTrue(mc.gameSettings.keyBindLeft.isKeyDown());
        assertEquals(0.1f, mc.player.jumpMovementFactor, "boost");
        mc.player.setPosition(0, 4, 0);
        ticks(1);
        assertFalse(mc.gameSettings.keyBindLeft.isKeyDown(), "let go once the target is not close");
        mc.player.setPosition(3, 4, 5);
        ticks(1);
        assertTrue(mc.gameSettings.keyBindLeft.isKeyDown());
        strafe.toggle();
        assertFalse(mc.gameSettings.keyBindLeft.isKeyDown(), "released on disable");
    }

    @Test
    void noSneakingWalksAtFullSpeedAndSendsShiftPackets() {
        module(NoSneaking.class).toggle();
        mc.gameSettings.keyBindSneak.setPressed(true);
        mc.gameSettings.keyBindForward.setPressed(true);
        int from = sent().size();
        ticks(2);
        double z = mc.player.getPosZ();
        ticks(1);
        assertEquals(0.2, mc.player.getPosZ() - z, 1e-6, "not slowed by sneaking");
        assertEquals("PRESS_SHIFT_KEY PRESS_SHIFT_KEY PRESS_SHIFT_KEY", trace(from));
        mc.gameSettings.keyBindJump.setPressed(true);
        from = sent().size();
        ticks(1);
        assertEquals("RELEASE_SHIFT_KEY", trace(from), "jumping off the ground");
        from = sent().size();
        module(NoSneaking.class).toggle();
        assertEquals("RELEASE_SHIFT_KEY", trace(from), "on disable");
    }

    @Test
    void noDelayClearsUseAndJumpDelays() {
        NoDelay noDelay = module(NoDelay.class);
        noDelay.toggle();
        mc.player.inventory.currentItem = 0;
        mc.rightClickMouse();
        ticks(1);
        assertEquals(0, mc.rightClickDelayTimer, "blocks: no delay");
        ((Setting<Boolean>) noDelay.getSettings().get(2)).set(false);
        mc.rightClickMouse();
        ticks(1);
        assertEquals(3, mc.rightClickDelayTimer, "blocks off: the game's delay");
        mc.player.inventory.setInventorySlotContents(0, new ItemStack(Items.EXPERIENCE_BOTTLE, 8));
        mc.rightClickMouse();
        ticks(1);
        assertEquals(0, mc.rightClickDelayTimer, "bottles: delay 1");
        mc.gameSettings.keyBindJump.setPressed(true);
        ticks(2);
        assertEquals(0, mc.player.jumpTicks, "jump delay cleared");
    }

    @Test
    void vulkanHelperStepsToValuableLootAndBackUp() {
        VulkanHelper helper = module(VulkanHelper.class);
        ((Setting<Boolean>) helper.getSettings().get(0)).set(true);
        helper.toggle();
        mc.world.getEntitiesWithinAABB(ItemEntity.class, mc.player.getBoundingBox().grow(20), e -> true).get(0).setPosition(-3, 4, 60);
        mc.player.setPosition(0, 6, 0);
        ItemEntity apple = new ItemEntity(mc.world, 0, 4, 3, new ItemStack(Items.GOLDEN_APPLE));
        ItemEntity head = new ItemEntity(mc.world, 0, 4, 3, new ItemStack(Items.PLAYER_HEAD));
        apple.setOnGround(true);
        mc.world.addEntity(apple);
        mc.world.addEntity(head);
        frames(1);
        assertEquals(0, mc.player.getPosZ(), "plain loot, or loot not on the ground: stays");
        head.setOnGround(true);
        frames(8);
        assertEquals(List.of(0.5, 4.0, 3.5), List.of(mc.player.getPosX(), mc.player.getPosY(), mc.player.getPosZ()), "block by block to the head");
        mc.world.removeEntity(head); // picked up
        frames(1);
        assertEquals(6, mc.player.getPosY(), "back to the height the looting started at");
    }

    @Test
    void particlesFollowTridentsAndExpireAmongManyProjectiles() throws ReflectiveOperationException {
        Particles particles = module(Particles.class);
        particles.elements.get().forEach(b -> b.set(b.getName().equals("Трезубе")));
        particles.toggle();
        TridentEntity trident = new TridentEntity(mc.world);
        mc.world.addEntity(trident);
        ticks(1);
        Field field = Particles.class.getDeclaredField("flameParticles");
        field.setAccessible(true);
        List<Particles.Particle3D> flame = (List<Particles.Particle3D>) field.get(particles);
        assertFalse(flame.isEmpty(), "trident trigger alone spawns");
        flame.forEach(p -> p.getTime().setLastMS(0));
        for (int i = 0; i < 10; i++) mc.world.addEntity(new TridentEntity(mc.world));
        ticks(1);
        assertTrue(flame.isEmpty(), "expired ones go with more than ten projectiles about");
    }

    @Test
    void themeModeAndColourSetClientColour() {
        Theme theme = module(Theme.class);
        theme.toggle();
        assertTrue(theme.isEnabled(), "Theme stays on");
        Set<Integer> colours = new HashSet<>();
        for (String mode : Theme.ThemeMode.strings) {
            Theme.ThemeMode.set(mode);
            colours.add(ColorUtil.getColor(0));
        }
        assertEquals(Theme.ThemeMode.strings.length, colours.size(), "each theme its own colour");
        Theme.ThemeMode.set("Своя");
        Theme.colorc.set(0xFF00FF00);
        int green = ColorUtil.getColor(0);
        assertEquals(0, green & 0xFF00FF, "own colour: shades of green");
        assertTrue((green >> 8 & 0xFF) > 100);
    }

    @Test
    void optimizationSaysItIsOff() {
        for (int i = 0; i < 2; i++) {
            module(Optimization.class).toggle();
            assertEquals("Увы он ломает рендер времено не роботает", lastChatLine());
        }
    }

    @Test
    void discordRpcGivesPresenceUntilDisabled() throws InterruptedException {
        Local discord = (Local) club.minnced.discord.rpc.DiscordRPC.INSTANCE;
        module(DiscordRPC.class).toggle();
        for (int i = 0; i < 100 && discord.presence == null; i++) Thread.sleep(10);
        assertEquals("Litka Client", discord.presence.state);
        assertEquals("User: CollapseLoader", discord.presence.details);
        assertEquals(System.currentTimeMillis() / 1000, discord.presence.startTimestamp, 2);
        module(DiscordRPC.class).toggle();
        assertNull(discord.presence);
        Thread.sleep(2100);
        assertNull(discord.presence, "no refresh after disable");
    }
}
