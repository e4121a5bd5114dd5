/*
 * Abstract type that is both a StateHolder and a ResponseMarker3 and adds no members.
 */
package de.rendavia.mticket.response;

public abstract class BaseState extends StateHolder implements ResponseMarker3 {
}
