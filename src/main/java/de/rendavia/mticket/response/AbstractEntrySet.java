/*
 * Adapts a Kotlin mutable set of map entries so that the untyped contains and remove calls accept
 * any object. Non-entries yield false, and entries go to the abstract containsEntry and
 * remove(Map.Entry) methods.
 */
package de.rendavia.mticket.response;

import java.util.Map;

public abstract class AbstractEntrySet<E extends Map.Entry<? extends K, ? extends V>, K, V> extends kotlin.collections.AbstractMutableSet<E> {
    @Override
    public final boolean contains(Object obj) {
        if (obj instanceof Map.Entry) {
            // The cast is unchecked, so any Map.Entry reaches containsEntry, and implementations
            // must cope with foreign key and value types.
            return contains((E) (Map.Entry) obj);
        }
        return false;
    }

    public abstract boolean containsEntry(Map.Entry<? extends K, ? extends V> entry);

    public final boolean contains(E element) {
        Intrinsics.checkNotNullParameter(element, "element");
        return containsEntry(element);
    }

    @Override
    public final boolean remove(Object obj) {
        if (obj instanceof Map.Entry) {
            return remove((Map.Entry) obj);
        }
        return false;
    }

    public abstract boolean remove(Map.Entry element);
}
