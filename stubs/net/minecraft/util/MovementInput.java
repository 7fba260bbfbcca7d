// Stand-in for Minecraft 1.16.5's MovementInput: what the movement keys ask for this tick.
package net.minecraft.util;

public class MovementInput {
    public float moveForward, moveStrafe;
    public boolean jump, sneaking;
}
