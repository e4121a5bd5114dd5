/*
 * Function of one P1 argument returning R, under Kotlin's Function marker.
 */
package de.rendavia.mticket.response;

public interface Function1<P1, R> extends kotlin.Function<R> {
    R invoke(P1 p1);
}
