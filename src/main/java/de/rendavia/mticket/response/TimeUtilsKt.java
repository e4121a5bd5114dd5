/*
 * Wall-clock helpers and a first-open subscription. timeSince never goes below zero.
 * subscribeOnFirstOpen adds a listener to the SessionTracker and returns a Disposable that removes
 * the same listener.
 */
package de.rendavia.mticket.response;

import androidx.annotation.NonNull;

import com.vallato.core.util.DisposableKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TimeUtilsKt {
    public static final long timeSince(long timestamp) {
        return elapsedSince(timestamp);
    }

    public static final long now() {
        return currentTimeMillis();
    }

    private static long elapsedSince(long start) {
        // Clamped at zero, so a future timestamp or a clock set backwards gives 0; for example,
        // start 5000 with now 4000 yields 0, not -1000.
        return Math.max(0L, currentTimeMillis() - start);
    }

    private static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    @NonNull
    public static Disposable subscribeOnFirstOpen(@NonNull final SessionTracker sessionTracker, @NonNull final Function0<Unit> onFirstOpen) {
        // The callback is wrapped in a named listener object so that the exact instance added here
        // can be removed later.
        final FirstOpenListener listener = new FirstOpenListener() {
            @Override
            public void onFirstOpen() {
                onFirstOpen.invoke();
            }
        };
        sessionTracker.addListener(listener);
        // Disposing the result removes the same listener instance that was added above.
        return DisposableKt.onceDisposable(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                unsubscribe();
                return Unit.INSTANCE;
            }

            private void unsubscribe() {
                sessionTracker.removeListener(listener);
            }
        });
    }
}
