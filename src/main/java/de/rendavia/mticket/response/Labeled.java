/*
 * Exposes a text label for a value through getLabel.
 */
package de.rendavia.mticket.response;

public interface Labeled<T> {
    String getLabel();
}
