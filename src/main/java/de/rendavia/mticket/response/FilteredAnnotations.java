/*
 * Wraps another Annotations view and exposes only the entries whose fully qualified name passes
 * fqNameFilter. Lookups by name check the predicate on the queried name first, and reach the
 * delegate only when it passes. Iteration filters each entry's own name and builds a fresh list on
 * every call. An entry whose getFqName is null never passes, and the predicate is not called for
 * it. The negated flag is read only by isEmpty.
 */
package de.rendavia.mticket.response;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.name.FqName;

/**
 * An implementation of [Annotations] that wraps another [Annotations] instance and filters the annotations in it by the specified [fqNameFilter].
 */
public final class FilteredAnnotations implements Annotations {
    private final Annotations delegate;
    private final boolean negated;
    /**
     * The predicate decides visibility; it is applied to the queried name in lookups and to each
     * entry's name in iteration and isEmpty.
     */
    private final Function1<FqName, Boolean> fqNameFilter;

    public FilteredAnnotations(Annotations delegate, boolean negated, Function1<? super FqName, Boolean> fqNameFilter) {
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        Intrinsics.checkNotNullParameter(fqNameFilter, "fqNameFilter");
        this.delegate = delegate;
        this.negated = negated;
        this.fqNameFilter = (Function1<FqName, Boolean>) fqNameFilter;
    }

    public FilteredAnnotations(Annotations delegate, Function1<? super FqName, Boolean> fqNameFilter) {
        // This form fixes negated to false.
        this(delegate, false, fqNameFilter);
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        Intrinsics.checkNotNullParameter(fqNameFilter, "fqNameFilter");
    }

    private final boolean matchesFilter(Annotation annotation) {
        FqName fqName = annotation.getFqName();
        // The null check comes first, so the predicate only ever receives non-null names.
        return fqName != null && fqNameFilter.invoke(fqName).booleanValue();
    }

    @Override
    public boolean hasAnnotation(FqName fqName) {
        Intrinsics.checkNotNullParameter(fqName, "fqName");
        // A rejected name returns false without asking the delegate, even if the delegate holds
        // that annotation.
        return fqNameFilter.invoke(fqName).booleanValue() ? delegate.hasAnnotation(fqName) : false;
    }

    @Override
    public boolean isEmpty() {
        Iterable delegate = this.delegate;
        boolean isCollection = delegate instanceof Collection;
        boolean result = true;
        boolean anyMatch;
        outer: {
            search: {
                // A delegate that is an empty Collection skips creating an iterator, and anyMatch
                // ends up false.
                if (!isCollection || !((Collection) delegate).isEmpty()) {
                    Iterator iterator = delegate.iterator();
                    // Stops at the first entry that passes matchesFilter, so later entries are
                    // never tested once a match is found.
                    do {
                        if (!iterator.hasNext()) {
                            break search;
                        }
                    } while (!matchesFilter((Annotation) iterator.next()));
                    anyMatch = true;
                    break outer;
                }
            }
            anyMatch = false;
        }
        // With negated set, the result is true only when no entry passed the filter.
        if (negated) {
            if (anyMatch) {
                result = false;
            }
        } else {
            result = anyMatch;
        }
        return result;
    }

    @Override
    public Iterator<Annotation> iterator() {
        Iterable delegate = this.delegate;
        // The matching entries are copied into a new list, so each returned iterator walks the
        // matches found at call time.
        ArrayList list = new ArrayList<>();
        for (Object item : delegate) {
            Object annotation;
            Object element = annotation = item;
            if (matchesFilter((Annotation) annotation)) {
                list.add(element);
            }
        }
        return list.iterator();
    }

    @Override
    public Annotation findAnnotation(FqName fqName) {
        Intrinsics.checkNotNullParameter(fqName, "fqName");
        // Returns null for a rejected name without querying the delegate.
        return fqNameFilter.invoke(fqName).booleanValue() ? delegate.findAnnotation(fqName) : null;
    }
}
