/*
 * A Capability that reports through isEnabled whether it is currently enabled.
 */
package de.rendavia.mticket.response;

public interface Toggleable extends Capability {
    boolean isEnabled();
}
