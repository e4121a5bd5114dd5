/*
 * Generic marker interface over R that declares no methods of its own.
 */
package de.rendavia.mticket.response;

public interface ResultCallback3<R> {
}
