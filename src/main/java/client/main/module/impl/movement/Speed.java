package client.main.module.impl.movement;

import client.events.EventUpdate;
import client.main.module.api.Category;
import client.main.module.api.Module;
import client.main.module.api.ModuleRegister;
import client.main.module.api.annotations.Rage;
import client.main.module.settings.impl.ModeSetting;
import client.util.player.MoveUtils;

import com.google.common.eventbus.Subscribe;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.ArmorStandEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Items;
import net.minecraft.network.play.client.CEntityActionPacket;
import net.minecraft.util.math.AxisAlignedBB;

@Rage
@ModuleRegister(name = "Speed", type = Category.Movement, desc = "Мчись, как гоночный болид!")
public class Speed extends Module {

    private ModeSetting mode = new ModeSetting("Обход", "Обычные", "Обычные", "Элитра", "Сатурн-Энтити");

    @Override
    public void onDisable() {
        mc.timer.timerSpeed = 1;
        // "Элитра" holds the jump key down while it runs
        mc.gameSettings.keyBindJump.setPressed(false);
        super.onDisable();
    }

    public Speed() {
        addSettings(mode);
    }

    @Subscribe
    public void onUpdate(EventUpdate e) {
        switch (mode.get()) {
            case "Элитра":
                if (mc.player.getItemStackFromSlot(EquipmentSlotType.CHEST).getItem() == Items.ELYTRA) {
                    mc.gameSettings.keyBindJump.pressed = true;
                }

                if (!mc.player.isElytraFlying() && (mc.player.getItemStackFromSlot(EquipmentSlotType.CHEST).getItem() == Items.ELYTRA) && MoveUtils.isMoving()) {
                    mc.player.connection.sendPacket(new CEntityActionPacket(mc.player, CEntityActionPacket.Action.START_FALL_FLYING));
                    mc.player.startFallFlying();
                }
                if (mc.player.isOnGround() && mc.player.isElytraFlying() && !mc.gameSettings.keyBindJump.isKeyDown()) {
                    mc.player.jump();
                    mc.player.motion.y = 0.25;
                }
                break;
            case "Сатурн-Энтити":
                AxisAlignedBB aabb = mc.player.getBoundingBox().grow(0.16f);
                int armorStandCount = mc.world.getEntitiesWithinAABB(ArmorStandEntity.class, aabb).size();
                boolean canBoost = armorStandCount > 1 || mc.world.getEntitiesWithinAABB(LivingEntity.class, aabb).size() > 1;

                if (canBoost) {
                    if (!mc.player.isOnGround()) {
                        mc.player.jumpMovementFactor = ((armorStandCount > 1 ? 1f / armorStandCount : 0.12f));
                    }
                }
                break;
            case "Обычные":
                if (!mc.player.isOnGround()) {
                    MoveUtils.setSpeed(0.42);
                }
                break;
        }
    }

}
