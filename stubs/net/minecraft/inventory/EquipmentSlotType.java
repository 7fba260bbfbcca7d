// Stand-in for Minecraft 1.16.5's EquipmentSlotType: hands, then armor from feet to head.
package net.minecraft.inventory;

public enum EquipmentSlotType {
    MAINHAND, OFFHAND, FEET, LEGS, CHEST, HEAD
}
