// Stand-in for Minecraft 1.16.5's ArmorItem: an item worn in one armour slot.
package net.minecraft.item;

import net.minecraft.inventory.EquipmentSlotType;

public class ArmorItem extends Item {
    private final EquipmentSlotType slot;

    public ArmorItem(String id, int maxDamage, EquipmentSlotType slot) {
        super(id, 1, maxDamage);
        this.slot = slot;
    }

    public EquipmentSlotType getEquipmentSlot() {
        return slot;
    }
}
