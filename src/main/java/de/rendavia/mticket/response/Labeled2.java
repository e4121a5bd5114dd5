/*
 * Declares one accessor, getLabel, that returns a String.
 */
package de.rendavia.mticket.response;

public interface Labeled2 {
    String getLabel();
}
