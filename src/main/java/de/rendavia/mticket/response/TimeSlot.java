/*
 * Immutable holder of an index, a scale and an offset, each set once by the constructor.
 */
package de.rendavia.mticket.response;

public class TimeSlot {

    public final int index;
    public final float scale;
    public final float offset;

    public TimeSlot(int index, float scale, float offset) {
        this.index = index;
        this.scale = scale;
        this.offset = offset;
    }
}
