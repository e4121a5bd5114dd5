/*
 * A mutable, serializable box for a boolean that prints as "true" or "false".
 */
package de.rendavia.mticket.response;

import java.io.Serializable;

public final class BooleanHolder implements Serializable {
    public boolean value;

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
