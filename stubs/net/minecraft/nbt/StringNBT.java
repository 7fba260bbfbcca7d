// Stand-in for Minecraft 1.16.5's StringNBT (type 8).
package net.minecraft.nbt;

public class StringNBT implements INBT {
    private final String data;

    private StringNBT(String data) {
        this.data = data;
    }

    /**
     * Null is stored here, whereas Minecraft's StringNBT throws on it.
     */
    public static StringNBT valueOf(String data) {
        return new StringNBT(data);
    }

    public String getString() {
        return data;
    }

    @Override
    public byte getId() {
        return 8;
    }

    @Override
    public StringNBT copy() {
        return this;
    }
}
