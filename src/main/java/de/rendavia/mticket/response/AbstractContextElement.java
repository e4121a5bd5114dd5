/*
 * Base coroutine context element that stores its own key and hands fold, get, minusKey and plus to
 * the CoroutineContext.Element default implementations. A subclass only has to pass its key to the
 * constructor, and the default code uses getKey to decide whether a lookup or removal matches this
 * element. Each override first rejects a null argument with Intrinsics before it delegates.
 */
package de.rendavia.mticket.response;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.CoroutineContext;

public abstract class AbstractContextElement implements CoroutineContext.Element {
    @Override
    public <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        Intrinsics.checkNotNullParameter(operation, "operation");
        return CoroutineContext.Element.DefaultImpls.fold(this, initial, operation);
    }

    @Override
    public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return CoroutineContext.Element.DefaultImpls.get(this, key);
    }

    /**
     * The key must be non-null; it is fixed for the element's lifetime and is what get and
     * minusKey compare against.
     */
    public AbstractContextElement(CoroutineContext.Key<?> key) {
        Intrinsics.checkNotNullParameter(key, "key");
        this.key = key;
    }

    /**
     * Returned unchanged by getKey, so all context operations see the same key this element was
     * built with.
     */
    private final CoroutineContext.Key<?> key;

    @Override
    public CoroutineContext.Key<?> getKey() {
        return key;
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return CoroutineContext.Element.DefaultImpls.plus(this, context);
    }
}
