/*
 * Holds one ObjectWrapper and rejects null at construction through checkNotNull, which throws
 * NullPointerException, so getValue never returns null.
 */
package de.rendavia.mticket.response;

import com.google.android.gms.common.internal.Preconditions;

public final class BitmapDescriptor {
    private final ObjectWrapper value;

    public BitmapDescriptor(ObjectWrapper value) {
        this.value = (ObjectWrapper) Preconditions.checkNotNull(value);
    }

    public final ObjectWrapper getValue() {
        return this.value;
    }
}
