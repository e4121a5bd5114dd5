package de.rendavia.mticket.response;

import android.content.Intent;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class IntentEventBus {
    private final ValueEmitter<Intent> intentChannel = SharedFlows.create$default(0, 0, null, 7, null);
    /**
     * Same channel exposed under the read-only type.
     */
    private final Loadable<Intent> intentFlow = intentChannel;

    public final Object emitIntent(Intent intent, Continuation<? super Unit> continuation) {
        Object emit = intentChannel.emit(intent, continuation);
        // Passes the suspend marker through when emit suspends, otherwise returns UnitValue.
        return emit == CoroutineUtilsKt.getSuspended() ? emit : Unit.INSTANCE;
    }

    public final Loadable<Intent> getIntentFlow() {
        return intentFlow;
    }
}
