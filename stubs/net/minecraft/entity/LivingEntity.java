// Stand-in for Minecraft 1.16.5's LivingEntity: health, equipment, potion effects, swinging and item use.
package net.minecraft.entity;

import java.util.Collection;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.Hand;
import net.minecraft.world.World;

public class LivingEntity extends Entity {
    private final Map<EquipmentSlotType, ItemStack> equipment = new EnumMap<>(EquipmentSlotType.class);
    private final Map<Effect, EffectInstance> effects = new HashMap<>();
    private float health = getMaxHealth();
    private int swingTicks, useTicks;
    private Hand activeHand;
    protected boolean elytraFlying;
    public boolean isSwingInProgress;
    public int hurtTime, jumpTicks;
    public float jumpMovementFactor = 0.02f;

    public LivingEntity(World world, float width, float height) {
        super(world, width, height);
    }

    @Override
    public void tick() {
        super.tick();
        effects.values().removeIf(e -> !e.tick());
        if (hurtTime > 0) {
            hurtTime--;
        }
        if (isSwingInProgress && ++swingTicks >= 6) {
            isSwingInProgress = false;
        }
        // Every use finishes after 32 ticks, heals by the item's food value and takes one from the
        // stack, whatever the item; in Minecraft the duration and result come from the item.
        if (activeHand != null && --useTicks <= 0) {
            ItemStack stack = getHeldItem(activeHand);
            heal(stack.getItem().getFood());
            stack.setCount(stack.getCount() - 1);
            activeHand = null;
        }
    }

    public float getHealth() {
        return health;
    }

    public void setHealth(float health) {
        this.health = Math.max(0, Math.min(health, getMaxHealth()));
    }

    public void heal(float amount) {
        setHealth(health + amount);
    }

    /**
     * Fixed at 20 here, where Minecraft reads it from the max-health attribute.
     */
    public float getMaxHealth() {
        return 20;
    }

    @Override
    public boolean isAlive() {
        return super.isAlive() && health > 0;
    }

    public ItemStack getItemStackFromSlot(EquipmentSlotType slot) {
        return equipment.getOrDefault(slot, ItemStack.EMPTY);
    }

    public void setItemStackToSlot(EquipmentSlotType slot, ItemStack stack) {
        equipment.put(slot, stack);
    }

    public ItemStack getHeldItem(Hand hand) {
        return getItemStackFromSlot(hand == Hand.MAIN_HAND ? EquipmentSlotType.MAINHAND : EquipmentSlotType.OFFHAND);
    }

    public ItemStack getHeldItemMainhand() {
        return getHeldItem(Hand.MAIN_HAND);
    }

    public Collection<EffectInstance> getActivePotionEffects() {
        return effects.values();
    }

    /**
     * Replaces any instance of the same effect, where Minecraft combines the two.
     */
    public void addPotionEffect(EffectInstance effect) {
        effects.put(effect.getPotion(), effect);
    }

    public void swingArm(Hand hand) {
        isSwingInProgress = true;
        swingTicks = 0;
    }

    public void setActiveHand(Hand hand) {
        activeHand = hand;
        useTicks = 32;
    }

    public boolean isHandActive() {
        return activeHand != null;
    }

    public Hand getActiveHand() {
        return activeHand;
    }

    public boolean isElytraFlying() {
        return elytraFlying;
    }
}
