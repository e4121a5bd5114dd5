package de.rendavia.mticket.response;

/**
 * Told by HomeAdapter when the number of grid columns its discs need changes.
 */
public interface SpanCountObserver {
    void onSpanCountChanged(int spanCount);
}
