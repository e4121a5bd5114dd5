/*
 * Stateless singleton one-argument function that returns true for any input, including null;
 * DefaultLambdasKt exposes it as a predicate for any type.
 */
package de.rendavia.mticket.response;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class TrueResultLambda extends Lambda<Boolean> implements Function1<Object, Boolean> {

    public static final TrueResultLambda instance = new TrueResultLambda();

    @Override
    public final Boolean invoke(Object it) {
        return true;
    }

    TrueResultLambda() {
        super(1);
    }
}
