/*
 * A Maps Cap subclass built with a fixed 0 for the base constructor; it prints as [ButtCap].
 */
package de.rendavia.mticket.response;

import androidx.annotation.NonNull;
import com.google.android.gms.maps.model.Cap;

public final class ButtCap extends Cap {
    public ButtCap() {
        super(0);
    }

    @NonNull
    @Override
    public final String toString() {
        return "[ButtCap]";
    }
}
