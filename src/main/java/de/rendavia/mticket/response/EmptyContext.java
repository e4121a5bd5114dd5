/*
 * Singleton coroutine context element that serves as its own key, so both adding it to a context
 * and looking it up use INSTANCE. The fold, get, minusKey and plus methods defer to the standard
 * single-element behaviour: get returns this element only for its own key, and minusKey with that
 * key leaves an empty context.
 */
package de.rendavia.mticket.response;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.CoroutineContext;

final class EmptyContext implements CoroutineContext.Element, CoroutineContext.Key<EmptyContext> {

    public static final EmptyContext INSTANCE = new EmptyContext();

    private EmptyContext() {}

    @Override
    public <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        return CoroutineContext.Element.DefaultImpls.fold(this, initial, operation);
    }

    @Override
    public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        return CoroutineContext.Element.DefaultImpls.get(this, key);
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        return CoroutineContext.Element.DefaultImpls.plus(this, context);
    }

    @Override
    public CoroutineContext.Key<?> getKey() {
        return this;
    }
}
