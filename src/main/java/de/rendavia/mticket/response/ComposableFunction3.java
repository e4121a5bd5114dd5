/*
 * Declares a three-argument function returning R that can be used wherever a kotlin.Function is
 * expected.
 */
package de.rendavia.mticket.response;

public interface ComposableFunction3<P1, P2, P3, R> extends kotlin.Function<R> {
    R invoke(P1 p1, P2 p2, P3 p3);
}
