/*
 * Supplies an okhttp Protocol value through its single getter, getDestination.
 */
package de.rendavia.mticket.response;

import okhttp3.Protocol;

public interface DestinationProvider {
    Protocol getDestination();
}
