/*
 * Singleton one-argument function that ignores its input and returns null for any argument, typed
 * as Void.
 */
package de.rendavia.mticket.response;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class NullResultLambda extends Lambda implements Function1 {

    public static final NullResultLambda instance = new NullResultLambda();

    @Override
    public final Void invoke(Object it) {
        return null;
    }

    NullResultLambda() {
        super(1);
    }
}
