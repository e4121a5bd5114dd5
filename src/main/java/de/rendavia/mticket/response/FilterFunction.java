/*
 * Function1 that also exposes a matches predicate over the same payload type.
 */
package de.rendavia.mticket.response;

import kotlin.jvm.functions.Function1;

public interface FilterFunction<P, R> extends Function1<P, R> {
    boolean matches(P payload);
}
