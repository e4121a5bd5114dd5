/*
 * Dispose callback for one identity sync: it sets the shared flag, and from then on that sync's
 * success and failure listeners dispatch nothing to the state machine.
 */
package de.rendavia.mticket.response;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SyncCancelAction extends Lambda<Unit> implements Function0<Unit> {
    final BooleanHolder isDisposed;

    SyncCancelAction(BooleanHolder isDisposed) {
        super(0);
        this.isDisposed = isDisposed;
    }

    @Override
    public Unit invoke() {
        markDisposed();
        return Unit.INSTANCE;
    }

    public final void markDisposed() {
        isDisposed.value = true;
    }
}
