/*
 * Reads the player's movement input and sets horizontal motion from it relative to the player's
 * yaw.
 */
package client.util.player;

import client.util.client.IMinecraft;

public class MoveUtils implements IMinecraft {
    public static boolean isMoving() {
        return mc.player.movementInput.moveForward != 0 || mc.player.movementInput.moveStrafe != 0;
    }

    public static void setSpeed(double speed) {
        double forward = mc.player.movementInput.moveForward, strafe = mc.player.movementInput.moveStrafe;
        double length = Math.hypot(forward, strafe);
        if (length == 0) {
            // No input stops horizontal motion but keeps vertical motion.
            mc.player.setMotion(0, mc.player.motion.y, 0);
            return;
        }
        double yaw = Math.toRadians(mc.player.rotationYaw), sin = Math.sin(yaw), cos = Math.cos(yaw);
        // Normalised so diagonal input is not faster: forward 1, strafe 1 become about 0.707 each.
        forward /= length;
        strafe /= length;
        // Rotates input by yaw: forward at yaw 0 gives motion along +z.
        mc.player.setMotion((strafe * cos - forward * sin) * speed, mc.player.motion.y, (forward * cos + strafe * sin) * speed);
    }
}
