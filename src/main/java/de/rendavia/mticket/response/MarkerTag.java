/*
 * Declares an empty tag interface with no methods to implement.
 */
package de.rendavia.mticket.response;

public interface MarkerTag {
}
