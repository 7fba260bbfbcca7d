// Stand-in for Minecraft 1.16.5's Timer, with the client patch's public timerSpeed.
package net.minecraft.util;

public class Timer {
    public float timerSpeed = 1;
}
