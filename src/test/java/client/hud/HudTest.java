/*
 * Tests HUD elements through the sizes of their drag boxes and the notifications they post. Before
 * each test, the HUD is switched on and the global notification manager is swapped for a Recorder.
 * After each test, both are restored. The tests cover effect rows, the pearl cooldown row, the
 * staff list updating after a tick, armour durability warnings posted once per threshold,
 * switched-off elements drawing nothing, and a chat drag whose position survives a reload from
 * drags.json.
 */
package client.hud;

import static org.junit.jupiter.api.Assertions.*;

import client.ClientTest;
import client.display.notify.NotificationManager;
import client.main.module.api.NotifyNigt;
import client.main.module.impl.visuals.HUD;
import client.main.module.settings.impl.BooleanSetting;
import client.util.drag.DragManager;
import client.util.drag.Dragging;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.matrix.MatrixStack;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.minecraft.client.gui.screen.ChatScreen;
import net.minecraft.client.network.play.NetworkPlayerInfo;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.scoreboard.ScorePlayerTeam;
import net.minecraft.util.text.StringTextComponent;
import org.junit.jupiter.api.*;
import org.lwjgl.glfw.GLFW;

class HudTest extends ClientTest {
    /**
     * Records only the title passed to add and ignores the content and time. Instead of drawing,
     * it counts draw calls, so tests can check both without rendering anything.
     */
    static class Recorder extends NotificationManager {
        final List<String> added = new ArrayList<>();
        int draws;
        @Override public void add(String text, String content, int time) { added.add(text); }
        @Override public void draw(MatrixStack stack) { draws++; }
    }

    /**
     * JUnit creates a new instance for each test, so every test gets a fresh Recorder with an
     * empty list and a zero draw count.
     */
    final HUD hud = module(HUD.class);
    final Recorder notes = new Recorder();
    NotificationManager saved;
    boolean wasOn;

    @BeforeEach
    void on() {
        wasOn = hud.isEnabled();
        hud.setEnabled(true);
        saved = NotifyNigt.NOTIFICATION_MANAGER;
        NotifyNigt.NOTIFICATION_MANAGER = notes;
    }

    @AfterEach
    void off() {
        NotifyNigt.NOTIFICATION_MANAGER = saved;
        hud.setEnabled(wasOn);
    }

    static Dragging drag(String name) {
        return DragManager.draggables.get(name);
    }

    @Test
    void addedEffectShowsARow() {
        mc.player.addPotionEffect(new EffectInstance(Effects.STRENGTH, 1200, 1));
        try {
            frames(1);
            // The height is 18 plus 10 per active effect, counting any effects the player already
            // had. Strength is then removed directly from the active collection.
            assertEquals(18 + 10 * mc.player.getActivePotionEffects().size(), drag("Potions").getHeight());
        } finally {
            mc.player.getActivePotionEffects().removeIf(e -> e.getPotion() == Effects.STRENGTH);
        }
    }

    @Test
    void thrownPearlShowsACooldownRow() throws InterruptedException {
        // The held slot and a copy of the pearls in slot 3 are kept so that finally can undo the
        // throw.
        int held = mc.player.inventory.currentItem;
        ItemStack pearls = mc.player.inventory.getStackInSlot(3).copy();
        try {
            frames(1);
            assertTrue(drag("FunDrag").getHeight() <= 20, "no cooldown: no row");
            // Key 4 selects hotbar index 3. A right press and release then uses the pearl.
            press(GLFW.GLFW_KEY_4);
            mc.mouseHelper.onButton(GLFW.GLFW_MOUSE_BUTTON_RIGHT, GLFW.GLFW_PRESS);
            mc.mouseHelper.onButton(GLFW.GLFW_MOUSE_BUTTON_RIGHT, GLFW.GLFW_RELEASE);
            assertEquals(pearls.getCount() - 1, mc.player.inventory.getStackInSlot(3).getCount(), "pearl thrown");
            // The row is checked only after one frame, 150 ms of real time and another frame.
            frames(1);
            Thread.sleep(150);
            frames(1);
            // One cooldown row brings the height to 25, against at most 20 with no row.
            assertEquals(25, drag("FunDrag").getHeight(), 0.5, "one row");
        } finally {
            // Twenty ticks is the vanilla pearl cooldown, so it runs out before the slot and
            // selection are restored.
            ticks(20);
            mc.player.inventory.setInventorySlotContents(3, pearls);
            mc.player.inventory.currentItem = held;
        }
    }

    @Test
    void staffInTabListIsListedAfterATick() {
        ticks(1);
        frames(1);
        float height = drag("StaffList").getHeight();
        // The player is put in a team whose prefix marks a staff rank.
        NetworkPlayerInfo helper = new NetworkPlayerInfo(new GameProfile(UUID.randomUUID(), "Helper_Bob"), 30,
                new ScorePlayerTeam("helper", new StringTextComponent("§e[ХЕЛПЕР] ")));
        mc.getConnection().addPlayerInfo(helper);
        try {
            frames(1);
            // The next frame alone leaves the height unchanged. Only after one tick does it grow
            // by 10, so the list is rebuilt on ticks rather than frames.
            assertEquals(height, drag("StaffList").getHeight());
            ticks(1);
            frames(1);
            assertEquals(height + 10, drag("StaffList").getHeight());
        } finally {
            // Removes the added player and ticks once so the staff list drops the player again.
            mc.getConnection().getPlayerInfoMap().remove(helper);
            ticks(1);
        }
    }

    @Test
    void armorWarnsOncePerThreshold() {
        ItemStack boots = mc.player.getItemStackFromSlot(EquipmentSlotType.FEET);
        int damage = boots.getDamage();
        String name = boots.getDisplayName().getString();
        try {
            // 481 max: 289 used = 40% left, again 40%, 310 = 36% (no threshold), 337 = 30%
            int[][] steps = {{289, 1}, {289, 1}, {310, 1}, {337, 2}};
            // Each step sets the boots' damage and runs two frames, then checks the running count
            // of warnings. A repeated 289 must not warn again, 310 crosses no threshold and 337
            // adds the second warning.
            for (int[] step : steps) {
                boots.setDamage(step[0]);
                frames(2);
                assertEquals(step[1], notes.added.size(), "damage " + step[0]);
            }
            // Warnings state the share already worn away: 40% left is reported as 60% broken and
            // 30% left as 70%.
            assertEquals(List.of(name + " сломан на 60%", name + " сломан на 70%"), notes.added);
        } finally {
            boots.setDamage(damage);
        }
    }

    @Test
    void switchedOffElementDrawsNothingAndNotificationsStayHidden() {
        BooleanSetting effects = hud.elements.getValueByName("Эффекты"), shown = hud.elements.getValueByName("Уведомления");
        try {
            effects.set(false);
            shown.set(false);
            // -1 acts as a marker. If the switched-off element drew anything, the height would be
            // overwritten.
            drag("Potions").setHeight(-1);
            frames(2);
            assertEquals(-1, drag("Potions").getHeight());
            // With notifications hidden, the manager's draw must not be called at all.
            assertEquals(0, notes.draws);
            effects.set(true);
            shown.set(true);
            frames(1);
            assertTrue(drag("Potions").getHeight() > 0);
            // Exactly one draw comes from the single frame after notifications are switched back
            // on.
            assertEquals(1, notes.draws);
        } finally {
            effects.set(true);
            shown.set(true);
        }
    }

    @Test
    void chatDragMovesAnElementAndThePositionPersists() throws Exception {
        Dragging drag = drag("WaterMark");
        float x = drag.getX(), y = drag.getY();
        press(GLFW.GLFW_KEY_T);
        type("t"); // the char event a real T press also sends; the game skips it
        try {
            assertInstanceOf(ChatScreen.class, mc.currentScreen);
            frames(1);
            // The pointer is pressed 2,2 inside the element's corner and moved by 30,20 before
            // release. The element must move by the same 30,20.
            move(x + 2, y + 2);
            mc.mouseHelper.onButton(GLFW.GLFW_MOUSE_BUTTON_LEFT, GLFW.GLFW_PRESS);
            move(x + 32, y + 22);
            mc.mouseHelper.onButton(GLFW.GLFW_MOUSE_BUTTON_LEFT, GLFW.GLFW_RELEASE);
            // A move after release must not move the element further.
            move(x + 60, y + 60);
            assertEquals(x + 30, drag.getX(), 0.01);
            assertEquals(y + 20, drag.getY(), 0.01);
            JsonObject file = JsonParser.parseString(Files.readString(new File(client().getDirectory(), "drags.json").toPath()))
                    .getAsJsonObject().getAsJsonObject("WaterMark");
            assertEquals(x + 30, file.get("x").getAsFloat(), 0.01);
            assertEquals(y + 20, file.get("y").getAsFloat(), 0.01);
            // The position is set back in memory, so only load() can bring back the saved x + 30,
            // y + 20.
            drag.setX(x);
            drag.setY(y);
            DragManager.load();
            assertEquals(x + 30, drag.getX(), 0.01);
            assertEquals(y + 20, drag.getY(), 0.01);
        } finally {
            mc.displayGuiScreen(null);
            drag.setX(x);
            drag.setY(y);
            // Rewrites drags.json with the original position so other tests find it unchanged.
            DragManager.save();
        }
    }
}
