/*
 * Wraps a no-argument action as a handler for a network Status. The action runs for any status
 * except a canceled one, and each call returns Unit.
 */
package de.rendavia.mticket.response;

import com.vallato.networking.Status;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class RetryOnSuccess extends Lambda<Unit> implements Function1<Status, Unit> {
    final Function0<Unit> retry;

    public final void onStatus(Status status) {
        Intrinsics.checkNotNullParameter(status, "it");

        // For a canceled status, the action is skipped.
        if (!StatusExtensionsKt.isCanceled(status)) {
            this.retry.invoke();
        }
    }

    @Override
    public Unit invoke(Status status) {
        onStatus(status);
        return Unit.INSTANCE;
    }

    RetryOnSuccess(Function0<Unit> onRetry) {
        super(1);
        this.retry = onRetry;
    }
}
