package de.rendavia.mticket.response;

/**
 * Flow whose collection runs the given block directly against the collector's emitter.
 */
final class SuspendingFlow<T> extends BaseFlow<T> {
    private final ComposableFunction2<Emitter<? super T>, Continuation<? super UnitValue>, Object> block;

    public SuspendingFlow(final ComposableFunction2<? super Emitter<? super T>, ? super Continuation<? super UnitValue>, ?> block) {
	this.block = (ComposableFunction2<Emitter<? super T>, Continuation<? super UnitValue>, Object>) (ComposableFunction2) block;
    }

    @Override
    public Object collectSafely(final Emitter<? super T> emitter, final Continuation<? super UnitValue> continuation) {
	final Object o = this.block.invoke(emitter, continuation);
	// The suspension marker is passed through so the caller can resume later; any other result
	// means the block finished, and Unit is reported.
	if (o == CoroutineUtilsKt.getSuspended()) {
	    return o;
	}
	return UnitValue.INSTANCE;
    }
}
