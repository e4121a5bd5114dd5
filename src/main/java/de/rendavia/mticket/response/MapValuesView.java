/*
 * Presents the values of a MapBuilder as a mutable collection view. Queries and removals go to the
 * backing builder, so the view always reflects its current contents, while add and addAll throw
 * because a value cannot be added without a key.
 */
package de.rendavia.mticket.response;

import java.util.Collection;
import java.util.Iterator;

public final class MapValuesView<V> extends kotlin.collections.AbstractMutableCollection<V> {
    private final kotlin.collections.builders.MapBuilder<?, V> backing;

    public MapValuesView(kotlin.collections.builders.MapBuilder<?, V> backing) {
        Intrinsics.checkNotNullParameter(backing, "backing");
        this.backing = backing;
    }

    @Override
    public boolean add(V element) {
        // No key to pair the value with, so adding through the view always throws.
        throw new UnsupportedOperationException();
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public boolean addAll(Collection<? extends V> elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        throw new UnsupportedOperationException();
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public void clear() {
        // Clearing the view clears the whole backing map, keys included.
        this.backing.clear();
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public boolean contains(Object element) {
        // Matches by value only; keys play no part.
        return this.backing.containsValue(element);
    }

    @Override
    public int getSize() {
        // Kotlin's AbstractMutableCollection routes size() here.
        return this.backing.size();
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public boolean isEmpty() {
        return this.backing.isEmpty();
    }

    @Override
    public Iterator<V> iterator() {
        return this.backing.N();
    }

    @Override
    public boolean remove(Object element) {
        return this.backing.M((V) element);
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public boolean removeAll(Collection<? extends Object> elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        this.backing.l();
        // The inherited removeAll walks iterator() and calls remove on it for each element found
        // in the argument.
        return super.removeAll(elements);
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public boolean retainAll(Collection<? extends Object> elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        this.backing.l();
        // The inherited retainAll walks iterator() and removes each element not found in the
        // argument.
        return super.retainAll(elements);
    }
}
