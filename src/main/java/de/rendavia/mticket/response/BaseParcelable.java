package de.rendavia.mticket.response;

import android.os.Parcelable;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class BaseParcelable implements Parcelable {

    /**
     * Private, so outside code cannot call it directly; subclasses must go through the marker
     * overload.
     */
    private BaseParcelable() {
    }

    // Marker-parameter constructor through which subclasses reach the private one.
    public BaseParcelable(DefaultConstructorMarker marker) {
        this();
    }
}
