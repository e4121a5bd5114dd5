/*
 * Callback pair notified when a range from start to end is inserted or removed.
 */
package de.rendavia.mticket.response;

public interface RangeChangeListener {
    void onRangeInserted(int start, int end);

    public void onRangeRemoved(int start, int end);
}
