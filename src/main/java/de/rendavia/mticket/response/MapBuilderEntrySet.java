/*
 * Exposes a Kotlin MapBuilder's entries as a set view. Size, emptiness, lookups, iteration,
 * removal and clear all go straight to the backing builder, so the view always reflects the map's
 * current contents. Entries cannot be added through it: add and addAll throw
 * UnsupportedOperationException after their null checks. removeAll and retainAll first ask the
 * builder to confirm it is still mutable, then fall back to the inherited bulk logic.
 */
package de.rendavia.mticket.response;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import kotlin.collections.builders.MapBuilder;

public final class MapBuilderEntrySet<K, V> extends AbstractEntrySet<Map.Entry<K, V>, K, V> {
    private final MapBuilder<K, V> builder;

    public MapBuilderEntrySet(MapBuilder<K, V> backing) {
        super();
        Intrinsics.checkNotNullParameter(backing, "backing");
        this.builder = backing;
    }

    @Override
    public boolean addAll(Collection<? extends Map.Entry<K, V>> elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        // Throws even for an empty collection, because this view cannot grow the map.
        throw new UnsupportedOperationException();
    }

    @Override
    public void clear() {
        // Clearing the view empties the backing map itself.
        this.builder.clear();
    }

    @Override
    public boolean containsAll(Collection<? extends Object> elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        return this.builder.containsAllEntries$kotlin_stdlib(elements);
    }

    @Override
    public boolean containsEntry(Map.Entry<? extends K, ? extends V> element) {
        Intrinsics.checkNotNullParameter(element, "element");
        return this.builder.containsEntry$kotlin_stdlib(element);
    }

    @Override
    public int getSize() {
        // Read live from the builder on each call and never cached here.
        return this.builder.size();
    }

    @Override
    public boolean isEmpty() {
        return this.builder.isEmpty();
    }

    @Override
    public Iterator<Map.Entry<K, V>> iterator() {
        // Iteration is delegated to the builder's own entry iterator.
        return this.builder.entriesIterator$kotlin_stdlib();
    }

    @Override
    public boolean remove(Map.Entry element) {
        Intrinsics.checkNotNullParameter(element, "element");
        return this.builder.removeEntry$kotlin_stdlib(element);
    }

    @Override
    public boolean removeAll(Collection<? extends Object> elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        // Mutability is checked before the inherited removal loop starts, so a builder that is no
        // longer mutable fails before any element is visited.
        this.builder.checkIsMutable$kotlin_stdlib();
        return super.removeAll(elements);
    }

    @Override
    public boolean retainAll(Collection<? extends Object> elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        // Uses the same order as removeAll: the mutability check comes first, then the inherited
        // retain logic.
        this.builder.checkIsMutable$kotlin_stdlib();
        return super.retainAll(elements);
    }

    @Override
    public boolean add(Map.Entry<K, V> element) {
        Intrinsics.checkNotNullParameter(element, "element");
        throw new UnsupportedOperationException();
    }
}
