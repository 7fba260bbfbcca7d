// Stand-in for Minecraft 1.16.5's ClientPlayerEntity: moves by its motion, lands on solid blocks, then takes input.
package net.minecraft.client.entity.player;

import com.mojang.authlib.GameProfile;
import java.util.UUID;
import net.minecraft.client.Minecraft;
import net.minecraft.client.network.play.ClientPlayNetHandler;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.network.play.client.CChatMessagePacket;
import net.minecraft.util.MovementInput;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;

public class ClientPlayerEntity extends AbstractClientPlayerEntity {
    public ClientPlayNetHandler connection;
    public MovementInput movementInput = new MovementInput();

    public ClientPlayerEntity(ClientWorld world, GameProfile profile) {
        super(world, profile);
    }

    @Override
    public void tick() {
        super.tick();
        double x = getPosX() + motion.x, y = getPosY() + motion.y, z = getPosZ() + motion.z;
        onGround = false;
        for (int by = (int) Math.floor(getPosY() - 0.01); motion.y <= 0 && by >= Math.floor(y - 0.01); by--) {
            // Only the blocks straight below the new x and z are tested, and only while falling;
            // unlike Minecraft's box collision, nothing stops sideways or upward movement.
            if (world.getBlockState(new BlockPos(x, by, z)).getMaterial().blocksMovement()) {
                y = by + 1;
                onGround = true;
                break;
            }
        }
        setPosition(x, y, z);
        if (onGround) {
            motion.y = 0;
            elytraFlying = false;
        } else {
            motion.y = (motion.y - 0.08) * 0.98;
        }
        double yaw = Math.toRadians(rotationYaw);
        double speed = movementInput.sneaking ? 0.06 : onGround ? 0.2 : jumpMovementFactor * 10;
        float forward = movementInput.moveForward, strafe = movementInput.moveStrafe;
        motion.x = (strafe * Math.cos(yaw) - forward * Math.sin(yaw)) * speed;
        motion.z = (forward * Math.cos(yaw) + strafe * Math.sin(yaw)) * speed;
        jumpMovementFactor = 0.02f;
        if (jumpTicks > 0) {
            jumpTicks--;
        }
        if (movementInput.jump && onGround && jumpTicks == 0) {
            jump();
            jumpTicks = 10;
        }
    }

    public void sendChatMessage(String message) {
        connection.sendPacket(new CChatMessagePacket(message));
    }

    public void sendMessage(ITextComponent message, UUID sender) {
        Minecraft.getInstance().ingameGUI.getChatGUI().printChatMessage(message);
    }

    public void closeScreen() {
        // Unlike Minecraft, which also sends a window close packet to the server, this stub only
        // clears the screen.
        Minecraft.getInstance().displayGuiScreen(null);
    }
}
