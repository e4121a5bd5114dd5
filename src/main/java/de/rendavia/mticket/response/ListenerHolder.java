/*
 * Enum singleton that holds at most one IntentListener and exposes it as the navigation
 * destination. getDestination returns null until setListener is called, and setListener(null)
 * clears it. The AtomicReference makes the change visible across threads.
 */
package de.rendavia.mticket.response;

import androidx.annotation.Nullable;

import java.util.concurrent.atomic.AtomicReference;

public enum ListenerHolder implements NavigationTarget {
    INSTANCE;
    private static final AtomicReference<IntentListener> listener = new AtomicReference<>(null);

    @Override
    @Nullable
    public final IntentListener getDestination() {
        return listener.get();
    }

    public final void setListener(IntentListener intentListener) {
        listener.set(intentListener);
    }
}
