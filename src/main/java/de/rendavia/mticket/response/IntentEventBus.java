/*
 * Passes Intents from emitIntent to every current collector of intentFlow.
 */
package de.rendavia.mticket.response;

import android.content.Intent;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class IntentEventBus {
    /**
     * With no replay and no extra buffer, an emit waits until each current collector takes the
     * Intent, and one sent while nobody collects is not kept.
     */
    private final MutableSharedFlow<Intent> intentChannel = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
    private final SharedFlow<Intent> intentFlow = intentChannel;

    public final Object emitIntent(Intent intent, Continuation<? super Unit> continuation) {
        Object emit = intentChannel.emit(intent, continuation);
        // Returns the suspension marker when emit suspended, so the caller resumes later;
        // otherwise it completes with Unit.
        return emit == CoroutineUtilsKt.getSuspended() ? emit : Unit.INSTANCE;
    }

    public final SharedFlow<Intent> getIntentFlow() {
        return intentFlow;
    }
}
