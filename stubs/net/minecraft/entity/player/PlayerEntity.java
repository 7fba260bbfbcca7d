// Stand-in for Minecraft 1.16.5's PlayerEntity: profile, inventory, containers, cooldowns and jumping.
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.PlayerContainer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.CooldownTracker;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;

public abstract class PlayerEntity extends LivingEntity {
    private final GameProfile gameProfile;
    private final CooldownTracker cooldownTracker = new CooldownTracker();
    private int ticksSinceLastSwing;
    public final PlayerInventory inventory = new PlayerInventory();
    public final Container container = new PlayerContainer(inventory);
    public Container openContainer = container;

    public PlayerEntity(World world, GameProfile gameProfile) {
        super(world, 0.6f, 1.8f);
        this.gameProfile = gameProfile;
        uuid = gameProfile.getId();
    }

    @Override
    public void tick() {
        super.tick();
        cooldownTracker.tick();
        ticksSinceLastSwing++;
    }

    public GameProfile getGameProfile() {
        return gameProfile;
    }

    @Override
    public ITextComponent getName() {
        return new StringTextComponent(gameProfile.getName());
    }

    public CooldownTracker getCooldownTracker() {
        return cooldownTracker;
    }

    /**
     * Ignores partialTicks and the attack-speed attribute that Minecraft uses, reaching full
     * strength 10 ticks after the last reset; 5 ticks give 0.5.
     */
    public float getCooledAttackStrength(float partialTicks) {
        return Math.min(1, ticksSinceLastSwing / 10f);
    }

    public void resetCooldown() {
        ticksSinceLastSwing = 0;
    }

    public void jump() {
        motion.y = 0.42;
    }

    public void startFallFlying() {
        elytraFlying = true;
    }

    public ItemEntity dropItem(ItemStack stack, boolean traceItem) {
        ItemEntity item = new ItemEntity(world, getPosX(), getPosY() + getEyeHeight() - 0.3, getPosZ(), stack.copy());
        stack.setCount(0);
        if (world instanceof ClientWorld w) {
            w.addEntity(item);
        }
        return item;
    }

    public Iterable<ItemStack> getArmorInventoryList() {
        return inventory.armorInventory;
    }

    @Override
    public ItemStack getItemStackFromSlot(EquipmentSlotType slot) {
        return inventory.getStackInSlot(slotIndex(slot));
    }

    @Override
    public void setItemStackToSlot(EquipmentSlotType slot, ItemStack stack) {
        inventory.setInventorySlotContents(slotIndex(slot), stack);
    }

    private int slotIndex(EquipmentSlotType slot) {
        return switch (slot) {
            case MAINHAND -> inventory.currentItem;
            case OFFHAND -> 40;
            default -> 34 + slot.ordinal();
        };
    }
}
