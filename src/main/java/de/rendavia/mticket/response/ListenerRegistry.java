/*
 * Holds one process-wide set of Listener2 instances, created on the first call to getInstance.
 */
package de.rendavia.mticket.response;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class ListenerRegistry {

    private final Set<Listener2> listeners = new HashSet<>();  // @GuardedBy("listeners")

    private static volatile ListenerRegistry instance;

    ListenerRegistry() {
    }

    /**
     * Double-checked locking: the volatile field is read once into a local, and the instance is
     * created under the class lock only if it is still null there.
     */
    public static ListenerRegistry getInstance() {

        ListenerRegistry result = instance;

        if (result == null) {
            synchronized (ListenerRegistry.class) {
                result = instance;
                if (result == null) {
                    instance = result = new ListenerRegistry();
                }
            }
        }
        return result;
    }

    /**
     * The unmodifiable view is backed by the live set, so later changes show through it; the lock
     * is held only while the view is created.
     */
    Set<Listener2> getListeners() {
        synchronized (listeners) {
            return Collections.unmodifiableSet(listeners);
        }
    }
}
