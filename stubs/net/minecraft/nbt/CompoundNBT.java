// Stand-in for Minecraft 1.16.5's CompoundNBT (type 10): named tags.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundNBT implements INBT {
    private final Map<String, INBT> tags = new HashMap<>();

    public void put(String key, INBT value) {
        tags.put(key, value);
    }

    public void putString(String key, String value) {
        tags.put(key, StringNBT.valueOf(value));
    }

    public void remove(String key) {
        tags.remove(key);
    }

    /**
     * Only an exact type id matches here; Minecraft also lets 99 match any numeric tag.
     */
    public boolean contains(String key, int type) {
        INBT t = tags.get(key);
        return t != null && t.getId() == type;
    }

    public CompoundNBT getCompound(String key) {
        return tags.get(key) instanceof CompoundNBT c ? c : new CompoundNBT();
    }

    public ListNBT getList(String key, int type) {
        return tags.get(key) instanceof ListNBT l && (l.isEmpty() || l.get(0).getId() == type) ? l : new ListNBT();
    }

    public String getString(String key) {
        return tags.get(key) instanceof StringNBT s ? s.getString() : "";
    }

    @Override
    public byte getId() {
        return 10;
    }

    @Override
    public CompoundNBT copy() {
        CompoundNBT copy = new CompoundNBT();
        tags.forEach((k, v) -> copy.tags.put(k, v.copy()));
        return copy;
    }
}
