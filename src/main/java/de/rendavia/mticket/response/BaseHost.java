package de.rendavia.mticket.response;

/**
 * Base type of the hosts that expose data to their child screens (ModelProviderHost). It declares
 * no members of its own.
 */
public interface BaseHost {
}
