/*
 * Holds shared singleton function objects and exposes two of them: a predicate that returns true
 * for any input and a three-argument function that does nothing. The static block also loads the
 * identity, null-result, and one- and two-argument no-op singletons, but keeps references only to
 * the two it exposes.
 */
package de.rendavia.mticket.response;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class DefaultLambdasKt {

    private static final Function1<Object, Boolean> truePredicate;
    private static final Function3<Object, Object, Object, Unit> noOpThreeArgFunction;

    public static final <T> Function1<T, Boolean> getTruePredicate() {
        // This unchecked cast lets one instance serve every T, because invoke never reads its
        // argument.
        return (Function1) truePredicate;
    }

    public static final Function3<Object, Object, Object, Unit> getNoOpFunction() {
        return noOpThreeArgFunction;
    }

    static {
        final IdentityLambda identity = IdentityLambda.instance;
        truePredicate = TrueResultLambda.instance;
        final NullResultLambda nullResult = NullResultLambda.instance;
        final NoOpOneArgLambda noOpOne = NoOpOneArgLambda.instance;
        final NoOpTwoArgLambda noOpTwo = NoOpTwoArgLambda.instance;
        noOpThreeArgFunction = NoOpThreeArgLambda.instance;
    }
}
