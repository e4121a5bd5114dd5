/*
 * Callback told the index of the segment the user clicked.
 */
package de.rendavia.mticket.response;

public interface OnSegmentClickListener {

    void onSegmentClick(final int segmentIndex);
}
