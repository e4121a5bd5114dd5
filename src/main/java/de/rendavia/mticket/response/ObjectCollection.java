/*
 * Abstract Collection of Object that also carries the MapMarker type.
 */
package de.rendavia.mticket.response;

import java.util.Collection;

public abstract class ObjectCollection implements Collection<Object>, MapMarker {
}
