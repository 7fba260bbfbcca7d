// Stand-in for Minecraft 1.16.5's ArmorItem.
package net.minecraft.item;

public class ArmorItem extends Item {
    public ArmorItem(String id, int maxDamage) {
        super(id, 1, maxDamage);
    }
}
