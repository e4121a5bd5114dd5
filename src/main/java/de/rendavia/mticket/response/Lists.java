/*
 * Grows a value that holds a single element directly and switches to an ArrayList once a second
 * element arrives; fromOptional passes its argument through unchanged.
 */
package de.rendavia.mticket.response;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Lists<E> {
    public static <E> Object fromOptional(Object optional) {
        return optional;
    }

    public static Object fromOptional$complete(Object optional, int mask, DefaultConstructorMarker marker) {
        return fromOptional((mask & 1) != 0 ? null : optional);
    }

    // Adds an element to a value that is either empty (null), a single element or an ArrayList of elements.
    public static final Object append(Object obj, Object obj2) {
        // An element that is itself a List is refused when assertions are on, since a later append
        // would take it for the collection and add into it.
        if (kotlinx.coroutines.DebugKt.getASSERTIONS_ENABLED() && obj2 instanceof List) {
            throw new AssertionError();
        }
        if (obj == null) {
            return fromOptional(obj2);
        }
        if (obj instanceof ArrayList) {
            ((ArrayList) obj).add(obj2);
            return fromOptional(obj);
        }
        // Example: appending b to a gives a new list [a, b]; appending c to that list adds in
        // place and returns the same list.
        ArrayList arrayList = new ArrayList(4);
        arrayList.add(obj);
        arrayList.add(obj2);
        return fromOptional(arrayList);
    }
}
