/*
 * Tracks an attached IndexedMinHeap and a settable integer index.
 */
package de.rendavia.mticket.response;

public interface ListItemHolder {
    IndexedMinHeap<?> getOwner();

    int getIndex();

    void setIndex(int newIndex);

    void attach(IndexedMinHeap<?> heap);
}
