/*
 * Singleton two-argument function that ignores both arguments and returns Unit; invoke goes
 * through the empty consumeTwo, and the arity of 2 goes to the Lambda base.
 */
package de.rendavia.mticket.response;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class NoOpTwoArgLambda extends Lambda implements Function2 {

    public static final NoOpTwoArgLambda instance = new NoOpTwoArgLambda();

    @Override
    public Object invoke(Object p1, Object p2) {
        this.consumeTwo(p1, p2);
        return Unit.INSTANCE;
    }

    public final void consumeTwo(Object $noName_0, Object $noName_1) {
    }

    NoOpTwoArgLambda() {
        super(2);
    }
}
