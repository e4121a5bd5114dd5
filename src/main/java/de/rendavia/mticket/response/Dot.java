/*
 * A map PatternItem built with type 1 and a null length, which prints itself as "[Dot]".
 */
package de.rendavia.mticket.response;

import com.google.android.gms.maps.model.PatternItem;

public final class Dot extends PatternItem {
    public Dot() {
        super(1, null);
    }

    @Override
    public String toString() {
        return "[Dot]";
    }
}
