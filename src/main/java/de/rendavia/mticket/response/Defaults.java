/*
 * Holds one shared InstanceSource that getInstance returns, starting as an EmptyInstanceSource
 * built with null.
 */
package de.rendavia.mticket.response;

public final class Defaults {

    private static final InstanceSource EMPTY_INSTANCE = new EmptyInstanceSource(null);
    /**
     * Volatile so that a read on any thread sees the most recently stored source.
     */
    private static volatile InstanceSource instance = EMPTY_INSTANCE;

    public static InstanceSource getInstance() {
        return instance;
    }
}
