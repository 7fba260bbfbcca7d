package client.main.module.impl.movement;

import client.events.EventMotion;
import client.main.module.api.Category;
import client.main.module.api.Module;
import client.main.module.api.ModuleRegister;
import client.main.module.api.annotations.SpookyTime;
import client.main.module.settings.impl.ModeSetting;

import com.google.common.eventbus.Subscribe;

import net.minecraft.block.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.network.play.client.CPlayerTryUseItemPacket;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;

@SpookyTime
@ModuleRegister(name = "Spider", type = Category.Movement)
public class Spider extends Module {
    public ModeSetting mode = new ModeSetting("Mode", "Spookytime", "Spookytime");
    private int previousSlot = -1;

    public Spider() {
        addSettings(mode);
    }

    @Override
    public void onEnable() {
        super.onEnable();

        previousSlot = mc.player.inventory.currentItem;

        ItemStack stack;
        for(int i = 0; i < 9; ++i){
            stack = mc.player.inventory.getStackInSlot(i);
            if(stack != null && stack.getItem() == Items.WATER_BUCKET){
                mc.player.inventory.currentItem = i;
                break;
            }
        }
    }

    @Override
    public void onDisable() {
        super.onDisable();
        if (previousSlot != -1) {
            mc.player.inventory.currentItem = previousSlot;
            previousSlot = -1;
        }
    }

    @Subscribe
    private void onMotion(EventMotion motion) {
        if (!mc.player.isInWater()) {
            if (mc.player.getHeldItemMainhand().getItem() == Items.WATER_BUCKET) {
                mc.player.rotationPitch = 60;
                mc.player.connection.sendPacket(new CPlayerTryUseItemPacket(Hand.MAIN_HAND));
                BlockPos blockPos = mc.player.getPosition();
                mc.world.setBlockState(blockPos, Blocks.WATER.getDefaultState(), 11);
                mc.world.setBlockState(blockPos, Blocks.WATER.getDefaultState(), 11);
                mc.world.setBlockState(blockPos, Blocks.WATER.getDefaultState(), 11);
            }
        } else {
            mc.player.motion.y = 0.4000000059604645D;
        }
    }
}
