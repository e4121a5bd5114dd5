/*
 * Declares one yes-or-no query for whether something is currently available.
 */
package de.rendavia.mticket.response;

public interface Availability {

    boolean isAvailable();
}
