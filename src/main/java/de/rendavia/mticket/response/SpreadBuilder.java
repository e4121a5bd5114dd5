/*
 * Accumulates single elements and flattened containers into one ordered list, then copies them out
 * with toArray.
 */
package de.rendavia.mticket.response;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

public class SpreadBuilder {

    private final ArrayList<Object> items;

    public SpreadBuilder(int size) {
        items = new ArrayList<>(size);
    }

    public void add(Object element) {
        items.add(element);
    }

    /**
     * null is skipped; Object[] arrays, Collections, other Iterables and Iterators are unpacked in
     * that order of checks, so a Collection takes the bulk addAll path. Primitive arrays such as
     * int[] are not Object[] and reach the exception.
     */
    public void spread(Object element) {
        if (element == null) {
            return; // null aren't spreadable
        } else if (element instanceof Object[]) {
            Object[] spread = (Object[]) element;
            if (spread.length > 0) {
                items.ensureCapacity(items.size() + spread.length);
                Collections.addAll(items, spread);
            }
        } else if (element instanceof Collection) {
            items.addAll((Collection<?>) element);
        } else if (element instanceof Iterable) {
            for (Object item : (Iterable<?>) element) {
                items.add(item);
            }
        } else if (element instanceof Iterator) {
            for (Iterator<?> iterator = (Iterator<?>) element; iterator.hasNext(); ) {
                items.add(iterator.next());
            }
        } else {
            throw new UnsupportedOperationException("Don't know how to spread " + element.getClass());
        }
    }

    public int size() {
        return items.size();
    }

    /**
     * ArrayList.toArray returns the given array when it is large enough, otherwise a new array of
     * its runtime type.
     */
    public Object[] toArray(Object[] array) {
        return items.toArray(array);
    }
}
