package de.rendavia.mticket.response;

/**
 * A function that takes five arguments.
 *
 * @param <R> The result of the function
 * @param <P1> The first parameter type
 * @param <P2> The second parameter type
 * @param <P3> The third parameter type
 * @param <P4> The fourth parameter type
 * @param <P5> The fifth parameter type
 */
public interface FiveArgFunction<P1, P2, P3, P4, P5, R> extends kotlin.Function<R> {

    /**
     * Called with all five arguments in declaration order; the result type R is the last type
     * parameter, not the first.
     */
    R invoke(P1 p1, P2 p2, P3 p3, P4 p4, P5 p5);
}
