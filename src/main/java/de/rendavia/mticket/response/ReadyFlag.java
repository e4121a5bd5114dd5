/*
 * A Flag that also reports through isEnabled whether it is on.
 */
package de.rendavia.mticket.response;

public interface ReadyFlag extends Flag {
  boolean isEnabled();
}
