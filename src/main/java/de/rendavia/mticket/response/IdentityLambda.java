/*
 * Stateless singleton one-argument function that returns its argument unchanged, including null;
 * its arity of 1 goes to the Kotlin Lambda base.
 */
package de.rendavia.mticket.response;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class IdentityLambda extends Lambda<Object> implements Function1<Object, Object> {

    public static final IdentityLambda instance = new IdentityLambda();

    @Override
    public final Object invoke(Object any) {
        return any;
    }

    IdentityLambda() {
        super(1);
    }
}
