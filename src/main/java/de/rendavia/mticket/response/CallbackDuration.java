package de.rendavia.mticket.response;

import kotlin.jvm.functions.Function0;

public final class CallbackDuration extends BaseDuration {
    final Function0 callback;

    public CallbackDuration(Function0 valueProvider, String str, boolean debugOnly, String str2, boolean z) {
        super(str2, z);
        this.callback = valueProvider;
    }

    /**
     * The callback runs only for its side effect. The result is always -1.
     */
    @Override // de.rendavia.mticket.response.BaseDuration
    public long getDuration() {
        this.callback.invoke();
        return -1L;
    }
}
