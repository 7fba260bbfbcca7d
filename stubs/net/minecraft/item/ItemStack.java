// Stand-in for Minecraft 1.16.5's ItemStack: an item with a count, damage and NBT tag.
package net.minecraft.item;

import net.minecraft.client.resources.I18n;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;

/**
 * Damage is kept in a plain field here, whereas Minecraft's ItemStack stores it as the Damage
 * entry of the NBT tag, so the tag never carries a damage value.
 */
public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(Items.AIR, 0);
    private final Item item;
    private int count, damage;
    private CompoundNBT tag;

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean isEmpty() {
        return item == Items.AIR || count <= 0;
    }

    public Item getItem() {
        return isEmpty() ? Items.AIR : item;
    }

    public int getCount() {
        return isEmpty() ? 0 : count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getMaxStackSize() {
        return item.maxStackSize;
    }

    public boolean isDamageable() {
        return item.maxDamage > 0;
    }

    public int getMaxDamage() {
        return item.maxDamage;
    }

    public int getDamage() {
        return damage;
    }

    public void setDamage(int damage) {
        this.damage = damage;
    }

    public boolean hasTag() {
        return tag != null;
    }

    public CompoundNBT getTag() {
        return tag;
    }

    public CompoundNBT getOrCreateTag() {
        if (tag == null) {
            tag = new CompoundNBT();
        }
        return tag;
    }

    public boolean isEnchanted() {
        return tag != null && tag.contains("Enchantments", 9);
    }

    public ITextComponent getDisplayName() {
        CompoundNBT display = tag == null ? null : tag.getCompound("display");
        // Name is read as plain text here, while Minecraft parses it as JSON text.
        return new StringTextComponent(display != null && display.contains("Name", 8)
                ? display.getString("Name") : I18n.format(item.getTranslationKey()));
    }

    public void setDisplayName(ITextComponent name) {
        CompoundNBT display = getOrCreateTag().getCompound("display");
        display.putString("Name", name.getString());
        tag.put("display", display);
    }

    public ItemStack copy() {
        ItemStack copy = new ItemStack(item, count);
        copy.damage = damage;
        copy.tag = tag == null ? null : tag.copy();
        return copy;
    }

    @Override
    public String toString() {
        return getCount() + " " + getItem();
    }
}
