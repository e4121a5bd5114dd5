/*
 * Mutable int box that is Serializable and prints as just its number.
 */
package de.rendavia.mticket.response;

import java.io.Serializable;

/**
 * Holds a mutable integer value.
 */
public final class IntWrapper implements Serializable {
    public int value;

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
