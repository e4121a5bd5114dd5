/*
 * add places a new element in the last slot and sifts it up. removeAt fills the gap with the last
 * element and sifts that element in whichever direction restores the order. swap keeps each
 * element's stored index equal to its slot. add and removeAt take no lock of their own.
 */
package de.rendavia.mticket.response;

import java.util.Arrays;

/**
 * Binary min-heap whose nodes remember their own position, so they can be removed in O(log n).
 * The peek/poll/remove entry points synchronize on the heap.
 */
public class IndexedMinHeap<T extends ListItemHolder & Comparable<? super T>> {
    /**
     * A complete binary tree stored in an array: slot i has its children at 2i+1 and 2i+2, and
     * slots at or beyond size hold null.
     */
    private T[] items;

    /**
     * Volatile, so size() sees the latest count even when called outside the lock.
     */
    private volatile int _size = 0;

    /**
     * Allocates 4 slots on first use and doubles the array when it is full (4 → 8 → 16). It must
     * run before slot size is written.
     */
    private final T[] growArray() {
        T[] tArr = this.items;
        if (tArr == null) {
            tArr = (T[]) new ListItemHolder[4];
            this.items = tArr;
        } else if (size() >= tArr.length) {
            T[] tArr2 = (T[]) Arrays.copyOf(tArr, size() * 2);
            Intrinsics.checkNotNullExpressionValue(tArr2, "java.util.Arrays.copyOf(this, newSize)");
            this.items = tArr2;
            tArr = tArr2;
        }
        return tArr;
    }

    private final void setSize(int i) {
        this._size = i;
    }

    private final void siftDown(int i) {
        while (true) {
            // Left child. The right child is used only when it is strictly smaller, so ties go
            // left.
            int i2 = (i * 2) + 1;
            if (i2 >= size()) {
                return;
            }
            T[] tArr = this.items;
            Intrinsics.checkNotNull(tArr);
            int i3 = i2 + 1;
            if (i3 < size()) {
                T t = tArr[i3];
                Intrinsics.checkNotNull(t);
                T t2 = t;
                T t3 = tArr[i2];
                Intrinsics.checkNotNull(t3);
                if (t2.compareTo(t3) < 0) {
                    i2 = i3;
                }
            }
            T t4 = tArr[i];
            Intrinsics.checkNotNull(t4);
            T t5 = t4;
            T t6 = tArr[i2];
            Intrinsics.checkNotNull(t6);
            // Stops once the parent is no greater than its smaller child. For example, a parent 5
            // with children 3 and 7 swaps with the 3 and continues from that slot.
            if (t5.compareTo(t6) <= 0) {
                return;
            }
            swap(i, i2);
            i = i2;
        }
    }

    private final void siftUp(int i) {
        while (i > 0) {
            T[] tArr = this.items;
            Intrinsics.checkNotNull(tArr);
            // For example, slot 5 has parent 2 and slot 1 has parent 0.
            int i2 = (i - 1) / 2;
            T t = tArr[i2];
            Intrinsics.checkNotNull(t);
            T t2 = t;
            T t3 = tArr[i];
            Intrinsics.checkNotNull(t3);
            if (t2.compareTo(t3) <= 0) {
                return;
            }
            swap(i, i2);
            i = i2;
        }
    }

    private final void swap(int i, int i2) {
        T[] tArr = this.items;
        Intrinsics.checkNotNull(tArr);
        T t = tArr[i2];
        Intrinsics.checkNotNull(t);
        T t2 = tArr[i];
        Intrinsics.checkNotNull(t2);
        tArr[i] = t;
        tArr[i2] = t2;
        // remove finds an element's slot without searching because of these two index updates.
        t.setIndex(i);
        t2.setIndex(i2);
    }

    public final void add(T value) {
        // The owner check runs only when coroutine debug assertions are enabled.
        if (kotlinx.coroutines.DebugKt.getASSERTIONS_ENABLED() && value.getOwner() != null) {
            throw new AssertionError();
        }
        value.attach(this);
        T[] tArr = growArray();
        int size = size();
        setSize(size + 1);
        tArr[size] = value;
        value.setIndex(size);
        siftUp(size);
    }

    public final T peek() {
        // Returns null before the first add, and also after the heap empties, because removal
        // clears slot 0.
        T[] tArr = this.items;
        if (tArr == null) {
            return null;
        }
        return tArr[0];
    }

    public final int size() {
        return this._size;
    }

    public final boolean isEmpty() {
        return size() == 0;
    }

    public final synchronized T peekSynchronized() {
        return peek();
    }

    public final boolean remove(T value) {
        synchronized (this) {
            // A null owner marks an element that was already removed, so removing it again returns
            // false.
            if (value.getOwner() == null) {
                return false;
            }
            int index = value.getIndex();
            if (kotlinx.coroutines.DebugKt.getASSERTIONS_ENABLED() && !(index >= 0)) {
                throw new AssertionError();
            }
            removeAt(index);
            return true;
        }
    }

    public final T removeAt(int i) {
        if (kotlinx.coroutines.DebugKt.getASSERTIONS_ENABLED() && !(size() > 0)) {
            throw new AssertionError();
        }
        T[] items = this.items;
        Intrinsics.checkNotNull(items);
        // After the decrement, size() is the index of the last element, and that element is
        // swapped into the gap.
        setSize(size() - 1);
        if (i < size()) {
            swap(i, size());
            int i2 = (i - 1) / 2;
            // The moved element may be smaller than its new parent, so it sifts up, or larger than
            // its children, so it sifts down.
            if (i > 0) {
                T t = items[i];
                Intrinsics.checkNotNull(t);
                T t2 = t;
                T t3 = items[i2];
                Intrinsics.checkNotNull(t3);
                if (t2.compareTo(t3) < 0) {
                    swap(i, i2);
                    siftUp(i2);
                } else {
                    siftDown(i);
                }
            } else {
                siftDown(i);
            }
        }
        // The removed element now sits in the vacated last slot. It is detached, given index -1,
        // and its slot is cleared.
        T t4 = items[size()];
        Intrinsics.checkNotNull(t4);
        T t5 = t4;
        if (kotlinx.coroutines.DebugKt.getASSERTIONS_ENABLED() && t5.getOwner() != this) {
            throw new AssertionError();
        }
        t5.attach(null);
        t5.setIndex(-1);
        items[size()] = null;
        return t5;
    }

    public final synchronized T pollSynchronized() {
        // Returns null on an empty heap instead of calling removeAt.
        return size() > 0 ? removeAt(0) : null;
    }
}
