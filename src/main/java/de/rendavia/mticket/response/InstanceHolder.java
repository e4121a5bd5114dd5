/*
 * Holds one Marker5 that is set at most once; compareAndSet from null makes every later
 * setInstance call a no-op.
 */
package de.rendavia.mticket.response;

import java.util.concurrent.atomic.AtomicReference;

public final class InstanceHolder {
    private static final AtomicReference<Marker5> instance = new AtomicReference<>((Marker5) null);

    public static void setInstance(Marker5 marker) {
        instance.compareAndSet((Marker5) null, marker);
    }
}
