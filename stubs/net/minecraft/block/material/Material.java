// Stand-in for Minecraft 1.16.5's Material: only whether it blocks movement.
package net.minecraft.block.material;

public class Material {
    public static final Material AIR = new Material(false), WATER = new Material(false), LAVA = new Material(false),
            PLANTS = new Material(false), ROCK = new Material(true), EARTH = new Material(true);
    private final boolean blocksMovement;

    private Material(boolean blocksMovement) {
        this.blocksMovement = blocksMovement;
    }

    public boolean blocksMovement() {
        return blocksMovement;
    }
}
