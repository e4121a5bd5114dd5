/*
 * Declares a final class with no fields, no methods and no explicit constructor.
 */
package de.rendavia.mticket.response;

public final class EmptyMarker {
}
