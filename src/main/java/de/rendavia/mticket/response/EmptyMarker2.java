/*
 * Declares an empty public final class with no members.
 */
package de.rendavia.mticket.response;

public final class EmptyMarker2 {
}
