package client.main.module.impl.movement;

import client.events.EventMotion;
import client.main.module.api.Category;
import client.main.module.api.Module;
import client.main.module.api.ModuleRegister;
import client.main.module.api.annotations.Rage;
import client.main.module.settings.impl.ModeSetting;
import client.main.module.settings.impl.SliderSetting;
import client.main.other.litkautil.StopWatch;
import client.util.player.MouseUtil;
import client.util.player.MoveUtils;

import com.google.common.eventbus.Subscribe;

import net.minecraft.block.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;

@Rage
@ModuleRegister(name = "Flight", type = Category.Movement, desc = "Позволяет свободно летать в воздухе без ограничений")
public class Flight extends Module {
    private final StopWatch timer = new StopWatch();
    public final ModeSetting mode = new ModeSetting(
            "Режим",
            "Motion",
            "Motion",
            "funtime"

    );
    private final SliderSetting speed = new SliderSetting(
            "Скорость",
            1.5f,
            0.1f,
            10f,
            0.1f
    ).setVisible(() -> mode.is("Motion"));
    private final SliderSetting speedY = new SliderSetting(
            "Скорость",
            3f,
            1f,
            6f,
            1f
    ).setVisible(() -> mode.is("FunTimeY"));

    public Flight() {
        addSettings(
                mode,
                speed
        );
    }

    @Override
    public void onDisable() {
        // "funtime" holds sneak down while a flower pot is in the hotbar
        mc.gameSettings.keyBindSneak.setPressed(false);
        super.onDisable();
    }

    @Subscribe
    public void onEvent(EventMotion event) {
        if (mode.is("Motion")) {
            mc.player.setMotion(0.0, 0.0, 0.0);

            boolean isSneaking = mc.gameSettings.keyBindSneak.isKeyDown();
            boolean isJumping = mc.gameSettings.keyBindJump.isKeyDown();
            float motionSpeed = speed.get() / 2;

            if (isSneaking) {
                mc.player.motion.y = -motionSpeed;
            } else if (isJumping) {
                mc.player.motion.y = motionSpeed;
            }
            MoveUtils.setSpeed(speed.get());
        }
        if (mode.is("funtime")) {
            int flowerPotSlot = -1;
            for (int i = 0; i < 9; i++) {
                ItemStack stack = mc.player.inventory.getStackInSlot(i);
                if (stack.getItem() == Items.FLOWER_POT) {
                    flowerPotSlot = i;
                }
            }
            BlockPos pos = new BlockPos(mc.player.getPosX(), mc.player.getPosY() - 0.1, mc.player.getPosZ());

            if (flowerPotSlot != -1) {
                mc.gameSettings.keyBindSneak.setPressed(true);
            } else {
                mc.gameSettings.keyBindSneak.setPressed(false);
            }
            if (mc.player.motion.y < 0) {
                if (flowerPotSlot != -1) {
                    if (mc.player.inventory.currentItem != flowerPotSlot) {
                        mc.player.inventory.currentItem = flowerPotSlot;
                    }
                    event.setPitch(90);
                    BlockRayTraceResult r = (BlockRayTraceResult) MouseUtil.rayTrace(4, event.getYaw(), event.getPitch(), mc.player);
                    mc.playerController.processRightClickBlock(mc.player, mc.world, Hand.MAIN_HAND, r);
                }
            }
            if (mc.player.isOnGround()) {
                if (mc.world.getBlockState(pos).getBlock() == Blocks.FLOWER_POT) {
                    mc.player.motion.y = 0.6;
                } else {
                    mc.player.jump();
                }
            }
        }
    }

    public StopWatch timer() {
        return timer;
    }

    public ModeSetting mode() {
        return mode;
    }

    public SliderSetting speed() {
        return speed;
    }

    public SliderSetting speedY() {
        return speedY;
    }
}
