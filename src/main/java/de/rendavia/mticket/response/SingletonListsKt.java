/*
 * One helper that passes a single value to CollectionsKt.d and returns that list.
 */
package de.rendavia.mticket.response;

import java.util.List;

public final class SingletonListsKt {
    public static final <T> List<T> singletonList(T value) {
        return CollectionsKt.d(value);
    }
}
