/*
 * A marker type for a twelve-parameter function returning R; it declares no members of its own.
 */
package de.rendavia.mticket.response;

public interface Function12<P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, P11, P12, R> extends kotlin.Function<R> {
}
