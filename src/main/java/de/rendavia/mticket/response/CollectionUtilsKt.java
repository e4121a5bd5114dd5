package de.rendavia.mticket.response;

import java.util.Collection;
import java.util.List;

/**
 * Each helper returns a new list and leaves the receiver unchanged, even when nothing is added.
 */
public final class CollectionUtilsKt {
    /**
     * The element's value is read only when condition is true.
     */
    public static final <T> List<T> plusLazyIf(Collection<? extends T> collection, boolean condition, ValueHolder3<? extends T> element) {
        Intrinsics.checkNotNullParameter(collection, "<this>");
        Intrinsics.checkNotNullParameter(element, "element");
        return condition ? CollectionUtils.plus(collection, element.getValue()) : CollectionUtils.toList(collection);
    }

    public static final <T> List<T> plusIf(Collection<? extends T> collection, boolean condition, T element) {
        Intrinsics.checkNotNullParameter(collection, "<this>");
        return condition ? CollectionUtils.plus(collection, element) : CollectionUtils.toList(collection);
    }

    public static final <T> List<T> plusAllIf(Collection<? extends T> source, boolean condition, Collection<? extends T> collection) {
        Intrinsics.checkNotNullParameter(source, "<this>");
        Intrinsics.checkNotNullParameter(collection, "collection");
        return condition ? CollectionUtils.plus(source, collection) : CollectionUtils.toList(source);
    }

    /**
     * A null element is skipped, so the result is a copy of the collection.
     */
    public static final <T> List<T> plusNotNull(Collection<? extends T> collection, T element) {
        Intrinsics.checkNotNullParameter(collection, "<this>");
        List<T> list = element == null ? null : CollectionUtils.plus(collection, element);
        return list == null ? CollectionUtils.toList(collection) : list;
    }

    /**
     * The mapper runs only for a non-null element, and a null mapping result is also skipped.
     */
    public static final <T, R> List<T> plusMappedNotNull(Collection<? extends T> collection, R element, Function1<? super R, ? extends T> mapper) {
        Intrinsics.checkNotNullParameter(collection, "<this>");
        Intrinsics.checkNotNullParameter(mapper, "mapper");
        T mapped = element != null ? mapper.invoke(element) : null;
        List<T> list = mapped == null ? null : CollectionUtils.plus(collection, mapped);
        return list == null ? CollectionUtils.toList(collection) : list;
    }

    public static final <T> List<T> plusAllNullable(Collection<? extends T> collection, List<? extends T> elements) {
        Intrinsics.checkNotNullParameter(collection, "<this>");
        List<T> list = elements == null ? null : CollectionUtils.plus(collection, elements);
        return list == null ? CollectionUtils.toList(collection) : list;
    }

    public static final <T> List<T> plusNotNullIf(Collection<? extends T> collection, boolean condition, T element) {
        Intrinsics.checkNotNullParameter(collection, "<this>");
        return condition ? plusNotNull(collection, element) : CollectionUtils.toList(collection);
    }

    /**
     * Unlike plusMappedNotNull, a null mapper result is still appended here.
     */
    public static final <T, R> List<T> plusMappedIf(Collection<? extends T> collection, boolean condition, R element, Function1<? super R, ? extends T> mapper) {
        Intrinsics.checkNotNullParameter(collection, "<this>");
        Intrinsics.checkNotNullParameter(mapper, "mapper");
        return (condition && element != null) ? CollectionUtils.plus(collection, mapper.invoke(element)) : CollectionUtils.toList(collection);
    }
}
