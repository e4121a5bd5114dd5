/*
 * Provides a mutable set view over a kotlin.collections.builders.MapBuilder whose keys are the
 * set's elements. Membership, size, emptiness, iteration and clearing go straight to the map, and
 * single adds and removes go through its i and K methods. The bulk operations first call l on the
 * map and then hand the work to the inherited implementation. build calls k on the map and returns
 * this same set object, not a copy.
 */
package de.rendavia.mticket.response;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

import kotlin.collections.AbstractMutableSet;

public final class BuilderBackedSet<E> extends AbstractMutableSet<E> {
    private final kotlin.collections.builders.MapBuilder<E, ?> backingMap;

    public final Set<E> build() {
        this.backingMap.k();
        return this;
    }

    public BuilderBackedSet() {
        this(new kotlin.collections.builders.MapBuilder());
    }

    @Override
    public boolean add(E element) {
        // add reports that the set changed exactly when i returns a non-negative value for the
        // element.
        return this.backingMap.i(element) >= 0;
    }

    @Override
    public boolean addAll(Collection<? extends E> elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        this.backingMap.l();
        // The inherited addAll walks the collection and calls this class's add for each element,
        // so every insertion still goes through i.
        return super.addAll(elements);
    }

    @Override
    public void clear() {
        this.backingMap.clear();
    }

    @Override
    public boolean contains(Object element) {
        return this.backingMap.containsKey(element);
    }

    @Override
    public int getSize() {
        return this.backingMap.size();
    }

    @Override
    public boolean isEmpty() {
        return this.backingMap.isEmpty();
    }

    @Override
    public Iterator<E> iterator() {
        return this.backingMap.D();
    }

    @Override
    public boolean remove(Object element) {
        // Like add, a non-negative result from K counts as a successful removal; the cast to E is
        // unchecked, so any object can be passed in.
        return this.backingMap.K((E) element) >= 0;
    }

    @Override
    public boolean removeAll(Collection<? extends Object> elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        this.backingMap.l();
        return super.removeAll(elements);
    }

    @Override
    public boolean retainAll(Collection<? extends Object> elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        this.backingMap.l();
        return super.retainAll(elements);
    }

    /**
     * Lets a caller wrap an existing MapBuilder, and the null check runs before the field is
     * assigned; the no-argument constructor builds a fresh MapBuilder instead.
     */
    public BuilderBackedSet(kotlin.collections.builders.MapBuilder<E, ?> backing) {
        Intrinsics.checkNotNullParameter(backing, "backing");
        this.backingMap = backing;
    }
}
