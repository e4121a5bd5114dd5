/*
 * A coroutine context element that carries a Throwable under its own key, so code running in that
 * context can find it with get(Companion). A context holds at most one element per key, so adding
 * another instance replaces the earlier one.
 */
package de.rendavia.mticket.response;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.coroutines.CoroutineContext;

public final class ExceptionContextElement implements CoroutineContext.Element {
    public static final Key Companion = new Key((DefaultConstructorMarker) null);
    /**
     * Every instance returns the same Companion object as its key, which is what makes later
     * instances replace earlier ones.
     */
    private final CoroutineContext.Key<?> key = Companion;

    /**
     * Public and final, so readers take the stored throwable straight from the field; it is not
     * null-checked.
     */
    public final Throwable cause;

    public ExceptionContextElement(Throwable cause) {
        this.cause = cause;
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key<?> key2) {
        // All four context operations use the standard single-element behaviour from DefaultImpls,
        // keyed by getKey().
        return CoroutineContext.Element.DefaultImpls.minusKey(this, key2);
    }

    @Override
    public <R> R fold(R r, Function2<? super R, ? super CoroutineContext.Element, ? extends R> function2) {
        return CoroutineContext.Element.DefaultImpls.fold(this, r, function2);
    }

    @Override
    public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key2) {
        return CoroutineContext.Element.DefaultImpls.get(this, key2);
    }

    @Override
    public CoroutineContext plus(CoroutineContext coroutineContext) {
        return CoroutineContext.Element.DefaultImpls.plus(this, coroutineContext);
    }

    @Override
    public CoroutineContext.Key<?> getKey() {
        return this.key;
    }

    /**
     * The constructor taking DefaultConstructorMarker is the public route to the private one and
     * is used only to build Companion.
     */
    public static final class Key implements CoroutineContext.Key<ExceptionContextElement> {
        private Key() {
        }

        public Key(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
