/*
 * Cancellation handler that forwards the cancellation cause to a callback, guarded by an atomic
 * flag.
 */
package de.rendavia.mticket.response;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class OnceCancelHandler extends CancellingJobNode {
    /**
     * The updater finds _invoked by name and needs it to be a volatile int. Renaming or retyping
     * the field makes class initialization fail.
     */
    private static final AtomicIntegerFieldUpdater invokedUpdater = AtomicIntegerFieldUpdater.newUpdater(OnceCancelHandler.class, "_invoked");
    private final Function1<Throwable, Unit> onCancel;
    private volatile int _invoked;

    public OnceCancelHandler(Function1<? super Throwable, Unit> onCancel) {
        this.onCancel = (Function1<Throwable, Unit>) onCancel;
        this._invoked = 0;
    }

    // Runs the callback at most once.
    @Override
    public void onCancellation(Throwable cause) {
        // compareAndSet changes 0 to 1 for exactly one caller, even when cancellations run
        // concurrently. Later calls see 1 and skip the callback.
        if (invokedUpdater.compareAndSet(this, 0, 1)) {
            this.onCancel.invoke(cause);
        }
    }

    @Override
    public Object invoke(Object cause) {
        // The Object argument is cast to Throwable before being forwarded.
        onCancellation((Throwable) cause);
        return Unit.INSTANCE;
    }
}
