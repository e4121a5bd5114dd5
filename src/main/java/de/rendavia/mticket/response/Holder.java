/*
 * A mutable, serializable box for one value; toString prints the value, or "null" when unset.
 */
package de.rendavia.mticket.response;

import java.io.Serializable;

public final class Holder<T> implements Serializable {
    public T value;

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
