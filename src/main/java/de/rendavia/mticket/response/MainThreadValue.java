/*
 * Holds a value whose updates land on the main thread after a fixed delay, debouncing rapid sets.
 * Each setValue drops any pending update, so only the last value set within delayMillis takes
 * effect.
 */
package de.rendavia.mticket.response;

import android.os.Handler;
import android.os.Looper;

final class MainThreadValue<T> implements TimedValue<T> {
    private final long delayMillis;
    private final Handler handler;
    private T value;

    public MainThreadValue(T initialValue, long delayMillis) {
        this.delayMillis = delayMillis;
        this.handler = new Handler(Looper.getMainLooper());
        this.value = initialValue;
    }

    private static final void assignValue(MainThreadValue mainThreadValue, Object obj) {
        Intrinsics.checkNotNullParameter(mainThreadValue, "this$0");
        mainThreadValue.value = obj;
    }

    @Override
    public T getValue() {
        // Returns the old value until the delayed assignment runs; with delay 300, sets at 0 and
        // 100 leave only the second, applied at 400.
        return this.value;
    }

    @Override
    public void setValue(T value) {
        // The null token clears every callback on this object's own handler, which only ever holds
        // earlier pending assignments.
        this.handler.removeCallbacksAndMessages(null);
        final MainThreadValue<T> mainThreadValue = this;
        this.handler.postDelayed(() -> assignValue(mainThreadValue, value), this.delayMillis);
    }
}
