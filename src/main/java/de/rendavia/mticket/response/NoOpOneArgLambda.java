/*
 * Singleton one-argument function that ignores its argument and returns Unit; invoke goes through
 * the empty consumeOne, and the arity of 1 goes to the Lambda base.
 */
package de.rendavia.mticket.response;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class NoOpOneArgLambda extends Lambda implements Function1 {

    public static final NoOpOneArgLambda instance = new NoOpOneArgLambda();

    @Override
    public Object invoke(Object o) {
        this.consumeOne(o);
        return Unit.INSTANCE;
    }

    public final void consumeOne(Object $noName_0) {
    }

    NoOpOneArgLambda() {
        super(1);
    }
}
