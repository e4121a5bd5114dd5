package de.rendavia.mticket.response;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A class that builds a {@link Set} from a series of added elements, using the smallest set type for the
 * common cases of 0 or 1 elements.
 *
 * @param <T> The element type.
 */
public final class SetBuilder<T> {
    private final List<T> items;

    /**
     * Capacity only sizes the backing list. A negative count throws IllegalArgumentException.
     */
    private SetBuilder(int size) {
        items = new ArrayList<>(size);
    }

    /**
     * Creates a new {@code SetBuilder} with the given initial capacity.
     */
    public static <T> SetBuilder<T> withCapacity(int count) {
        return new SetBuilder<T>(count);
    }

    /**
     * Adds a new element.
     */
    public SetBuilder<T> add(T element) {
        // Nulls are rejected here, so build never returns a set containing null.
        items.add(NullChecks.checkNotNullWithMessage(element, "Set contributions cannot be null"));
        return this;
    }

    /**
     * Builds a Set using the "smallest" type based on the number of items added.
     */
    public Set<T> build() {
        if (items.isEmpty()) {
            return Collections.emptySet();
        } else if (items.size() == 1) {
            return Collections.singleton(items.get(0));
        } else {
            // Duplicates collapse here. Every set build returns is unmodifiable.
            return Collections.unmodifiableSet(new HashSet<>(items));
        }
    }
}
