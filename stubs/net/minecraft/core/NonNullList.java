// Stand-in for the game's NonNullList: a list of non-null values that clear() refills with its
// default value.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

public class NonNullList<E> extends ArrayList<E> {
    private final E defaultValue;

    private NonNullList(int size, E defaultValue) {
        super(Collections.nCopies(size, defaultValue));
        this.defaultValue = defaultValue;
    }

    public static <E> NonNullList<E> withSize(int size, E defaultValue) {
        return new NonNullList<>(size, defaultValue);
    }

    @Override
    public E set(int index, E value) {
        return super.set(index, Objects.requireNonNull(value));
    }

    @Override
    public void clear() {
        Collections.fill(this, defaultValue);
    }
}
