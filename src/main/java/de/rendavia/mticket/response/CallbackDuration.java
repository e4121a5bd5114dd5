package de.rendavia.mticket.response;

public final class CallbackDuration extends BaseDuration {
    final ValueProvider callback;

    public CallbackDuration(ValueProvider valueProvider, String str, boolean debugOnly, String str2, boolean z) {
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
