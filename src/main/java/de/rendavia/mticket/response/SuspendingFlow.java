/*
 * A flow that, on collection, runs its stored block with the collector's emitter and continuation.
 * collectSafely passes the suspension marker back unchanged when the block suspends. Any other
 * result from the block is replaced with Unit.
 */
package de.rendavia.mticket.response;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;

final class SuspendingFlow<T> extends BaseFlow<T> {
    private final Function2<Emitter<? super T>, Continuation<? super Unit>, Object> block;

    public SuspendingFlow(final Function2<? super Emitter<? super T>, ? super Continuation<? super Unit>, ?> block) {
	this.block = (Function2<Emitter<? super T>, Continuation<? super Unit>, Object>) (Function2) block;
    }

    @Override
    public Object collectSafely(final Emitter<? super T> emitter, final Continuation<? super Unit> continuation) {
	final Object o = this.block.invoke(emitter, continuation);
	if (o == CoroutineUtilsKt.getSuspended()) {
	    return o;
	}
	return Unit.INSTANCE;
    }
}
