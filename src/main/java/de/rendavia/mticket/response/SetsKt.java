/*
 * Builds read-only and insertion-ordered sets, choosing smaller representations for the empty and
 * single-element cases.
 */
package de.rendavia.mticket.response;

import java.util.LinkedHashSet;
import java.util.Set;
import kotlin.collections.EmptySet;

class SetsKt extends SetFactory3 {
    public static <T> Set<T> emptySet() {
        return EmptySet.INSTANCE;
    }

    /**
     * Sizes the LinkedHashSet from the element count before copying, so iteration follows argument
     * order and a repeated element keeps its first position.
     */
    public static <T> LinkedHashSet<T> linkedSetOf(T... elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        return ArrayCollections.toCollection(elements, new LinkedHashSet<>(MapBuilder.capacity(elements.length)));
    }

    /**
     * Picks by size: 0 gives the shared empty set, 1 gives a singleton of the one element, and
     * larger sets are returned unchanged as the same object.
     */
    public static <T> Set<T> optimizeReadOnlySet(Set<T> set) {
        Intrinsics.checkNotNullParameter(set, "$this$optimizeReadOnlySet");
        int size = set.size();
        if (size != 0) {
            return size != 1 ? (Set<T>) set : EmptySets.singletonSet(set.iterator().next());
        }
        return EmptySets.emptySetOf();
    }

    /**
     * An empty argument list yields the shared empty set instead of a new object.
     */
    public static <T> Set<T> setOf(T... elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        return elements.length > 0 ? ArrayConversions.toLinkedSet(elements) : EmptySets.emptySetOf();
    }
}
