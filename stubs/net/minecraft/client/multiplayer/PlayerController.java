// Stand-in for Minecraft 1.16.5's PlayerController: window clicks, attacks, item use and equipping, done plainly on the client.
package net.minecraft.client.multiplayer;

import client.events.AttackEvent;
import client.main.Client;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.inventory.container.ChestContainer;
import net.minecraft.inventory.container.ClickType;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.ArmorItem;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.network.play.client.CClickWindowPacket;
import net.minecraft.network.play.client.CPlayerTryUseItemPacket;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;

public class PlayerController {
    private final Minecraft mc;
    private ItemStack cursor = ItemStack.EMPTY;
    private short actionNumber;

    public PlayerController(Minecraft mc) {
        this.mc = mc;
    }

    public ItemStack windowClick(int windowId, int slotId, int button, ClickType type, PlayerEntity player) {
        Container container = player.openContainer;
        Slot slot = container.getSlot(slotId);
        ItemStack stack = slot.getStack();
        // Any button swaps the whole stack with the cursor here, unlike Minecraft's container,
        // which splits on a right click and merges matching stacks.
        if (type == ClickType.PICKUP) {
            slot.putStack(cursor);
            cursor = stack;
        } else if (type == ClickType.SWAP) {
            slot.putStack(player.inventory.mainInventory.get(button));
            player.inventory.mainInventory.set(button, stack);
        } else {
            // Every other click type, throws included, acts as a shift move into the first empty
            // slot of the other part, with no merging of like stacks, unlike Minecraft.
            int split = container instanceof ChestContainer chest ? chest.getNumRows() * 9 : 36;
            int from = slotId >= split ? (container == player.container ? 9 : 0) : split;
            for (int i = from; i < (slotId < split ? container.inventorySlots.size() : split); i++) {
                if (!container.getSlot(i).getHasStack()) {
                    container.getSlot(i).putStack(stack);
                    slot.putStack(ItemStack.EMPTY);
                    break;
                }
            }
        }
        mc.getConnection().sendPacket(new CClickWindowPacket(windowId, slotId, button, type, stack, actionNumber++));
        return stack;
    }

    public void attackEntity(PlayerEntity player, Entity target) {
        // Unlike Minecraft, no attack packet is sent and the held item's damage is not used; a
        // living target just loses one health point.
        Client.getInstance().getEventBus().post(new AttackEvent(target));
        if (target instanceof LivingEntity living) {
            living.setHealth(living.getHealth() - 1);
            living.hurtTime = 10;
        }
        player.resetCooldown();
    }

    public ActionResultType processRightClick(PlayerEntity player, World world, Hand hand) {
        ItemStack stack = player.getHeldItem(hand);
        Item item = stack.getItem();
        if (player.getCooldownTracker().hasCooldown(item)) {
            return ActionResultType.PASS;
        }
        mc.getConnection().sendPacket(new CPlayerTryUseItemPacket(hand));
        if (item == Items.MUSHROOM_STEW) {
            player.heal(item.getFood());
            player.setItemStackToSlot(hand == Hand.MAIN_HAND ? EquipmentSlotType.MAINHAND : EquipmentSlotType.OFFHAND,
                    new ItemStack(Items.BOWL));
        } else if (item.getFood() > 0) {
            player.setActiveHand(hand);
            return ActionResultType.CONSUME;
        } else if (item == Items.ELYTRA || item instanceof ArmorItem) {
            EquipmentSlotType slot = item instanceof ArmorItem armor ? armor.getEquipmentSlot() : EquipmentSlotType.CHEST;
            ItemStack worn = player.getItemStackFromSlot(slot);
            player.setItemStackToSlot(slot, stack);
            player.setItemStackToSlot(hand == Hand.MAIN_HAND ? EquipmentSlotType.MAINHAND : EquipmentSlotType.OFFHAND, worn);
        } else if (item == Items.ENDER_PEARL || item == Items.FIREWORK_ROCKET || item == Items.SNOWBALL) {
            stack.setCount(stack.getCount() - 1);
            if (item == Items.ENDER_PEARL) {
                player.getCooldownTracker().setCooldown(item, 20);
            }
        } else {
            return ActionResultType.PASS;
        }
        return ActionResultType.SUCCESS;
    }

    public ActionResultType processRightClickBlock(ClientPlayerEntity player, ClientWorld world, Hand hand,
                                                   BlockRayTraceResult hit) {
        ItemStack stack = player.getHeldItem(hand);
        if (hit.getType() == RayTraceResult.Type.MISS || !(stack.getItem() instanceof BlockItem item)) {
            return ActionResultType.PASS;
        }
        // The block is set directly on the client and no placement packet is sent, unlike
        // Minecraft.
        world.setBlockState(hit.getPos().offset(hit.getFace()), item.getBlock().getDefaultState(), 3);
        stack.setCount(stack.getCount() - 1);
        return ActionResultType.SUCCESS;
    }

    public void updateController() {
    }
}
