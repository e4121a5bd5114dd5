/*
 * Debounces text edits. Each afterTextChanged drops any pending delivery on a main-looper Handler
 * and schedules the callback with the current Editable after delayMillis, so a burst of edits ends
 * in one call with the final text. A delay of zero or less calls the callback at once. The other
 * two TextWatcher hooks only check their argument.
 */
package de.rendavia.mticket.response;

import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DebouncedTextWatcher implements TextWatcher {
    private final Function1<Editable, Unit> callback;
    private final long delayMillis;
    private final Handler handler;

    /**
     * Kotlin default-argument constructor. When bit 0 of defaultsMask is set, delayMillis was left
     * out and 500 ms is used, so a mask of 1 gives 500L whatever delayMillis holds.
     */
    public DebouncedTextWatcher(long delayMillis, Function1 block, int defaultsMask, DefaultConstructorMarker marker) {
        this((defaultsMask & 1) != 0 ? 500L : delayMillis, block);
    }

    private static final void dispatchAfterDelay(DebouncedTextWatcher debouncedTextWatcher, Editable editable) {
        Intrinsics.checkNotNullParameter(debouncedTextWatcher, "this$0");
        Intrinsics.checkNotNullParameter(editable, "$s");
        debouncedTextWatcher.callback.invoke(editable);
    }

    // Cancels any pending dispatch so only the last edit within the delay is delivered.
    @Override
    public void afterTextChanged(Editable editable) {
        Intrinsics.checkNotNullParameter(editable, "s");
        // A null token removes every callback and message posted to this handler. Each watcher
        // owns its own Handler, so only this watcher's pending dispatch is dropped.
        this.handler.removeCallbacksAndMessages(null);
        // Delays of zero or less deliver synchronously on the calling thread. The cancel above
        // still runs first, so an older delayed call cannot arrive after this one.
        if (this.delayMillis <= 0) {
            this.callback.invoke(editable);
        } else {
            DebouncedTextWatcher watcher = this;
            this.handler.postDelayed(() -> dispatchAfterDelay(watcher, editable), this.delayMillis);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        Intrinsics.checkNotNullParameter(charSequence, "s");
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        Intrinsics.checkNotNullParameter(charSequence, "s");
    }

    public DebouncedTextWatcher(long delayMillis, Function1<? super Editable, Unit> block) {
        Intrinsics.checkNotNullParameter(block, "block");
        this.delayMillis = delayMillis;
        this.callback = (Function1<Editable, Unit>) block;
        // The Handler is bound to the main looper, so delayed callbacks run on the main thread
        // whichever thread built the watcher.
        this.handler = new Handler(Looper.getMainLooper());
    }
}
