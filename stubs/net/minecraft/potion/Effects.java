// Stand-in for Minecraft 1.16.5's Effects.
package net.minecraft.potion;

public class Effects {
    /**
     * Display names are fixed English text, not translation keys as in Minecraft.
     */
    public static final Effect SPEED = new Effect("Speed"), STRENGTH = new Effect("Strength"),
            REGENERATION = new Effect("Regeneration"), FIRE_RESISTANCE = new Effect("Fire Resistance");
}
