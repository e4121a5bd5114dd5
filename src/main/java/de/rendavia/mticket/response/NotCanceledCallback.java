/*
 * A status callback that runs the wrapped action for every Status except Status.Canceled.
 */
package de.rendavia.mticket.response;

import com.vallato.networking.Status;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class NotCanceledCallback extends Lambda implements Function1 {
    final Function0<Unit> $callback;

    NotCanceledCallback(final Function0<Unit> $callback) {
        super(1);
        this.$callback = $callback;
    }

    public final void onStatus(final Status status) {
        Intrinsics.checkNotNullParameter(status, "it");
        // Cancelled calls are skipped because the presenter cancels a request each time it starts
        // a newer one. A retry there would duplicate work.
        if (!(status instanceof Status.Canceled)) {
            this.$callback.invoke();
        }
    }

    @Override
    public Object invoke(final Object o) {
        // Adapts the generic Function1 entry point. An argument that is not a Status throws
        // ClassCastException.
        onStatus((Status) o);
        return Unit.INSTANCE;
    }
}
