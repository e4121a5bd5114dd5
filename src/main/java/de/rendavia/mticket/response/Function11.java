/*
 * A function type with eleven independently typed parameters and result R.
 */
package de.rendavia.mticket.response;

public interface Function11<P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, P11, R> extends kotlin.Function<R> {
    R invoke(P1 first, P2 second, P3 third, P4 fourth, P5 fifth, P6 sixth, P7 seventh, P8 eighth,
            P9 ninth, P10 tenth, P11 eleventh);
}
