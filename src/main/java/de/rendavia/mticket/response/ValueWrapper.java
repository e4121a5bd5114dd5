package de.rendavia.mticket.response;

import java.io.Serializable;

/**
 * Mutable holder for a long value.
 */
public final class ValueWrapper implements Serializable {
    /**
     * Public, mutable and unsynchronized; callers coordinate any sharing across threads.
     */
    public long value;

    @Override
    public String toString() {
        return String.valueOf(value);
    }

}
