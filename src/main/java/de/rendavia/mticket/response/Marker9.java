/*
 * Empty interface declaring no methods, usable only as a shared marker type.
 */
package de.rendavia.mticket.response;

public interface Marker9 {
}
