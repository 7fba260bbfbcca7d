// Stand-in for Minecraft 1.16.5's NonNullList: a list, optionally pre-filled.
package net.minecraft.util;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Nulls are allowed and withSize lists can grow, unlike Minecraft's.
 */
public class NonNullList<E> extends ArrayList<E> {
    public static <E> NonNullList<E> create() {
        return new NonNullList<>();
    }

    public static <E> NonNullList<E> withSize(int size, E fill) {
        NonNullList<E> list = new NonNullList<>();
        list.addAll(Collections.nCopies(size, fill));
        return list;
    }
}
