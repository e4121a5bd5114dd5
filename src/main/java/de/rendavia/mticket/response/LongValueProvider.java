/*
 * Abstraction over anything that can supply a primitive long value on demand.
 */
package de.rendavia.mticket.response;

public interface LongValueProvider {

    public long getValue();
}
