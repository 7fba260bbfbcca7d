package client.modules;

import client.ClientTest;
import client.main.module.api.Module;
import client.main.module.settings.Setting;
import client.main.module.settings.impl.ModeListSetting;

import java.util.*;

import net.minecraft.block.BlockState;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.network.IPacket;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/** Saves what the module tests change in the shared game (modules, settings, world, player) and puts it back. */
abstract class ModuleTest extends ClientTest {
    private final Map<Setting<?>, Object> settings = new HashMap<>();
    private final Map<Entity, Vector3d> positions = new HashMap<>();
    private final Map<LivingEntity, Float> healths = new HashMap<>();
    protected final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final List<Module> enabled = new ArrayList<>();
    private final Map<Module, Integer> binds = new HashMap<>();
    private final ItemStack[] inventory = new ItemStack[41];
    private int currentItem;

    @BeforeEach
    void save() {
        for (Module m : client().getModuleManager().getModules()) {
            if (m.isEnabled()) enabled.add(m);
            binds.put(m, m.getBind());
            for (Setting<?> s : m.getSettings()) {
                settings.put(s, s.get());
                if (s instanceof ModeListSetting l) l.get().forEach(b -> settings.put(b, b.get()));
            }
        }
        for (Entity e : mc.world.getAllEntities()) {
            positions.put(e, e.getPositionVec());
            if (e instanceof LivingEntity l) healths.put(l, l.getHealth());
        }
        for (int i = 0; i < 41; i++) inventory[i] = mc.player.inventory.getStackInSlot(i).copy();
        currentItem = mc.player.inventory.currentItem;
    }

    @SuppressWarnings("unchecked")
    @AfterEach
    void restore() {
        binds.forEach(Module::setBind);
        binds.keySet().forEach(m -> m.setEnabled(enabled.contains(m)));
        settings.forEach((s, v) -> ((Setting<Object>) s).set(v));
        mc.displayGuiScreen(null);
        keys().forEach(k -> k.setPressed(false));
        mc.player.setActiveHand(null);
        blocks.forEach((p, s) -> mc.world.setBlockState(p, s, 3));
        List<Entity> added = new ArrayList<>();
        mc.world.getAllEntities().forEach(e -> { if (!positions.containsKey(e)) added.add(e); });
        added.forEach(mc.world::removeEntity);
        healths.forEach(LivingEntity::setHealth);
        for (int i = 0; i < 41; i++) mc.player.inventory.setInventorySlotContents(i, inventory[i]);
        mc.player.inventory.currentItem = currentItem;
        mc.player.rotationPitch = 0;
        mc.rightClickDelayTimer = mc.player.jumpTicks = 0;
        for (int i = 0; i < 2; i++) { // the tick between lands the player: ends elytra flight
            mc.player.setMotion(0, 0, 0);
            positions.forEach((e, p) -> e.setPosition(p.x, p.y, p.z));
            if (i == 0) ticks(1);
        }
    }

    protected static List<KeyBinding> keys() {
        var s = mc.gameSettings;
        return List.of(s.keyBindForward, s.keyBindBack, s.keyBindLeft, s.keyBindRight, s.keyBindJump, s.keyBindSprint, s.keyBindSneak);
    }

    protected static List<IPacket<?>> sent() {
        return mc.player.connection.getSentPackets();
    }
}
