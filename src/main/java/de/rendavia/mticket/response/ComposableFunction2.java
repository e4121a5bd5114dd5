package de.rendavia.mticket.response;

/**
 * Function of two arguments returning R, typed as a kotlin.Function of R.
 */
public interface ComposableFunction2<P1, P2, R> extends kotlin.Function<R> {
    R invoke(P1 p1, P2 p2);
}
