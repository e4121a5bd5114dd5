package de.rendavia.mticket.response;

import java.util.List;
import java.util.RandomAccess;

/**
 * A view of a range of another list.
 *
 * It does not ensure in any way that the underlying list won't change during iteration.
 *
 * @param <T> the type of elements contained in the list.
 */
public final class SubList<T> extends kotlin.collections.AbstractList<T> implements RandomAccess {

    /**
     * The current size of this list.
     */
    private int size;
    /**
     * The first index in the underlying list that is contained in this list.
     */
    private int fromIndex;

    private final List<T> list;
    /**
     * Creates a view over the given list; the range is chosen with {@link #setRange(int, int)}.
     *
     * @param list the underlying list of this view.
     */
    public SubList(final List<? extends T> list) {
        Intrinsics.f(list, "list");
        this.list = (List<T>) list;
    }


    /**
     * Sets the range of indexes in the underlying list that are contained in this view.
     */
    public final void setRange(int startIndex, int endIndex) {
        // Requires 0 <= start <= end <= list size, otherwise it throws; for example (2, 5) gives
        // size 3.
        kotlin.collections.AbstractList.Companion.c(startIndex, endIndex, this.list.size());

        this.fromIndex = startIndex;
        this.size = endIndex - startIndex;
    }

    @Override
    public T get(int index) {
        // Checks against this view's size, not the size of the underlying list.
        kotlin.collections.AbstractList.Companion.a(index, size);
        // Index 0 maps to fromIndex in the underlying list.
        return list.get(fromIndex + index);
    }

    @Override
    public int getSize() {
        return size;
    }
}
