/*
 * Turns a no-argument failure callback into a status listener that ignores cancelled requests.
 */
package de.rendavia.mticket.response;

import com.vallato.networking.Status;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Runs the callback for every failure status except a cancelled request
final class CancelAwareCallback extends Lambda implements Function1 {
    /**
     * Runs once for each status that is not a cancellation.
     */
    final Function0<Unit> callback;

    public final void onStatus(Status it) {
        Intrinsics.checkNotNullParameter(it, "");
        if (!(it instanceof Status.Canceled)) {
            this.callback.invoke();
        }
    }

    @Override
    public Object invoke(Object obj) {
        onStatus((Status) obj);
        return Unit.INSTANCE;
    }

    CancelAwareCallback(Function0<Unit> callback) {
        super(1);
        this.callback = callback;
    }
}
