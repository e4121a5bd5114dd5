/*
 * Kotlin mutable list that forwards every operation to a wrapped List. Reads and writes at an
 * index first pass the index through IndexMapping, while size and clear go straight to the
 * delegate, so the list has no storage of its own.
 */
package de.rendavia.mticket.response;

import java.util.List;

// Mutable list view whose indices are mapped onto the delegate's indices.
final class DelegatingMutableList<T> extends kotlin.collections.AbstractMutableList<T> {

    private final List<T> delegate;

    public DelegatingMutableList(List<T> delegate) {
        Intrinsics.f(delegate, "delegate");
        this.delegate = delegate;
    }

    @Override // kotlin.collections.AbstractMutableList
    public int getSize() {
        // Size is read live, so changes made directly to the delegate show through this list at
        // once.
        return this.delegate.size();
    }

    @Override // kotlin.collections.AbstractMutableList
    public void add(int i, T value) {
        // Insertion maps its index with positionIndex, while get, removeAt and set use
        // elementIndex; keep the two kinds apart when changing these methods.
        this.delegate.add(IndexMapping.positionIndex(this, i), value);
    }

    @Override
    public void clear() {
        // Clearing empties the delegate itself, not just this view.
        this.delegate.clear();
    }

    @Override
    public T get(int i) {
        return this.delegate.get(IndexMapping.elementIndex(this, i));
    }

    @Override // kotlin.collections.AbstractMutableList
    public T removeAt(int i) {
        return this.delegate.remove(IndexMapping.elementIndex(this, i));
    }

    @Override // kotlin.collections.AbstractMutableList
    public T set(int i, T value) {
        return this.delegate.set(IndexMapping.elementIndex(this, i), value);
    }
}
