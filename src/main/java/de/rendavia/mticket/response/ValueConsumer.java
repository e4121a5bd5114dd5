package de.rendavia.mticket.response;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public abstract class ValueConsumer<S> {
    /**
     * Implementations receive values that are never null.
     */
    public abstract void consume(@NonNull S value);
}
