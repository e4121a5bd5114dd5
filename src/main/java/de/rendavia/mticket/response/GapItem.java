/*
 * A map pattern gap whose length is clamped at zero, so -3 becomes 0 both in the superclass and in
 * the length field that toString reports.
 */
package de.rendavia.mticket.response;

import com.google.android.gms.maps.model.PatternItem;

public final class GapItem extends PatternItem {
    public final float length;

    public GapItem(float length) {
        super(2, Math.max(length, 0.0f));
        this.length = Math.max(length, 0.0f);
    }

    @Override
    public final String toString() {
        return "[Gap: length=" + this.length + "]";
    }
}
