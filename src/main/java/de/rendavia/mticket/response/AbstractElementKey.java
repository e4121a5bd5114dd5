/*
 * Implements a coroutine-context key that stands for a subtype of element under a base key. The
 * constructor stores a cast function and records the topmost base key. isSubKey then matches
 * either this key or that root, and tryCast hands an element to the stored function and returns
 * whatever it yields.
 */
package de.rendavia.mticket.response;

import kotlin.jvm.functions.Function1;
import kotlin.coroutines.CoroutineContext;

public abstract class AbstractElementKey<B extends CoroutineContext.Element, E extends B> implements CoroutineContext.Key<E> {
    private final Function1<CoroutineContext.Element, E> safeCast;
    private final CoroutineContext.Key<?> topmostKey;

    public AbstractElementKey(CoroutineContext.Key<B> key, Function1<? super CoroutineContext.Element, ? extends E> safeCast) {
        Intrinsics.checkNotNullParameter(key, "baseKey");
        Intrinsics.checkNotNullParameter(safeCast, "safeCast");
        this.safeCast = (Function1<CoroutineContext.Element, E>) (Function1) safeCast;
        // When the base key is itself an AbstractElementKey, its own topmost key is taken, so
        // every key in a chain shares one root instead of pointing at its direct parent.
        this.topmostKey = key instanceof AbstractElementKey ? ((AbstractElementKey) key).topmostKey : key;
    }

    public final boolean isSubKey(CoroutineContext.Key<?> key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // Compares by identity: true only for this key or the shared root, not for an intermediate
        // key in a chain.
        return key == this || this.topmostKey == key;
    }

    public final E tryCast(CoroutineContext.Element element) {
        Intrinsics.checkNotNullParameter(element, "element");
        return (E) this.safeCast.invoke(element);
    }
}
