// Stand-in for Minecraft 1.16.5's INBT: a tag with a type id.
package net.minecraft.nbt;

public interface INBT {
    byte getId();

    INBT copy();
}
