/*
 * Wraps a callback as an OkHttp task that invokes it each time the task runs.
 */
package de.rendavia.mticket.response;

import kotlin.jvm.functions.Function0;
import okhttp3.internal.concurrent.Task;

public final class CallbackDuration extends Task {
    final Function0 callback;

    public CallbackDuration(Function0 valueProvider, String str, boolean debugOnly, String str2, boolean z) {
        super(str2, z);
        this.callback = valueProvider;
    }

    @Override // okhttp3.internal.concurrent.Task
    public long runOnce() {
        this.callback.invoke();
        // Returning -1 tells the OkHttp task queue not to schedule this task again.
        return -1L;
    }
}
