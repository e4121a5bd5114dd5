/*
 * ArrayList of MarkerType whose contains, indexOf, lastIndexOf and remove(Object) first reject
 * objects that are not a MarkerType, returning false or -1. Otherwise they delegate to ArrayList
 * through the typed Item methods. size likewise routes through sizeOfList.
 */
package de.rendavia.mticket.response;

import java.util.ArrayList;

public final class SearchableItemList extends ArrayList<MarkerType> implements MarkerTypeList {
    public SearchableItemList(int capacity) {
        super(capacity);
    }

    public boolean containsItem(MarkerType item) {
        return super.contains(item);
    }

    @Override
    public final boolean contains(Object obj) {
        // Null also fails the instanceof check, so contains(null) is false even though ArrayList
        // allows null elements.
        if (!(obj instanceof MarkerType)) {
            return false;
        }
        return containsItem((MarkerType) obj);
    }

    public int indexOfItem(MarkerType item) {
        return super.indexOf(item);
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof MarkerType)) {
            return -1;
        }
        return indexOfItem((MarkerType) obj);
    }

    public int lastIndexOfItem(MarkerType item) {
        return super.lastIndexOf(item);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof MarkerType)) {
            return -1;
        }
        return lastIndexOfItem((MarkerType) obj);
    }

    public boolean removeItem(MarkerType item) {
        return super.remove(item);
    }

    @Override
    public final boolean remove(Object obj) {
        // remove(int) by position is inherited unchanged; only the object overload is filtered.
        if (!(obj instanceof MarkerType)) {
            return false;
        }
        return removeItem((MarkerType) obj);
    }

    public int sizeOfList() {
        return super.size();
    }

    @Override
    public final int size() {
        return sizeOfList();
    }
}
