// Stand-in for Minecraft 1.16.5's ListNBT (type 9).
package net.minecraft.nbt;

import java.util.ArrayList;

/**
 * Mixed element types are accepted here; Minecraft's ListNBT rejects them.
 */
public class ListNBT extends ArrayList<INBT> implements INBT {
    public String getString(int i) {
        return i < size() && get(i) instanceof StringNBT s ? s.getString() : "";
    }

    @Override
    public byte getId() {
        return 9;
    }

    @Override
    public ListNBT copy() {
        ListNBT copy = new ListNBT();
        forEach(t -> copy.add(t.copy()));
        return copy;
    }
}
