/*
 * Singleton three-argument function that ignores all its arguments and returns Unit; invoke goes
 * through the empty consumeThree, and the arity of 3 goes to the Lambda base.
 */
package de.rendavia.mticket.response;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

final class NoOpThreeArgLambda extends Lambda implements Function3 {

    public static final NoOpThreeArgLambda instance = new NoOpThreeArgLambda();

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        this.consumeThree(p1, p2, p3);
        return Unit.INSTANCE;
    }

    public final void consumeThree(Object $noName_0, Object $noName_1, Object $noName_2) {
    }

    NoOpThreeArgLambda() {
        super(3);
    }
}
