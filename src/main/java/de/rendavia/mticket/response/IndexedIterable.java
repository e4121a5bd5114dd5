/*
 * Iterable that pairs each element with its index. Every iterator() call builds a fresh indexing
 * iterator from the factory, so it can be walked more than once when the factory returns new
 * iterators.
 */
package de.rendavia.mticket.response;

import java.util.Iterator;
import kotlin.jvm.functions.Function0;
import kotlin.collections.IndexedValue;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class IndexedIterable<T> implements Iterable<IndexedValue<? extends T>>, KMappedMarker {
    private final Function0<Iterator<T>> iteratorSource;

    public IndexedIterable(Function0<? extends Iterator<? extends T>> iteratorFactory) {
        Intrinsics.checkNotNullParameter(iteratorFactory, "iteratorFactory");
        // The cast only changes the stored generic type; the same factory object is kept.
        this.iteratorSource = (Function0<Iterator<T>>) (Function0) iteratorFactory;
    }

    @Override
    public Iterator<IndexedValue<? extends T>> iterator() {
        return new kotlin.collections.IndexingIterator<>(this.iteratorSource.invoke());
    }
}
