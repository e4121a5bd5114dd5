/*
 * Posts a Kotlin function to an Android Handler after a delay and returns a Disposable whose
 * disposal removes that pending Runnable, so a task that has not run yet can be cancelled. The
 * $default variant follows Kotlin's default-argument calling form and sets the delay to 0 when bit
 * 0 of the mask is set.
 */
package de.rendavia.mticket.response;

import android.os.Handler;

import com.vallato.core.util.DisposableKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HandlerExtensionsKt {
    public static final Disposable postDelayedTask(Handler handler, long j, final Function0<Unit> task) {
        Intrinsics.f(handler, "<this>");
        Intrinsics.f(task, "task");
        // CancelTask captures this same Runnable object because removeCallbacks removes only the
        // Runnable that was posted.
        final Runnable runnable = new Runnable() {
            @Override
            public final void run() {
                runTask(task);
            }
        };
        handler.postDelayed(runnable, j);
        final class CancelTask extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                invokeCallback();
                return Unit.INSTANCE;
            }

            public final void invokeCallback() {
                // Removing a Runnable that has already run or been removed has no effect.
                handler.removeCallbacks(runnable);
            }

            CancelTask() {
                super(0);
            }
        }
        return DisposableKt.onceDisposable(new CancelTask());
    }

    public static Disposable postDelayedTask$default(Handler handler, long j, Function0 task, int i, Object obj) {
        // For example, a mask of 1 discards the passed j and posts with no delay.
        if ((i & 1) != 0) {
            j = 0L;
        }
        return postDelayedTask(handler, j, task);
    }

    private static final void runTask(Function0 valueProvider) {
        Intrinsics.f(valueProvider, "$tmp0");
        valueProvider.invoke();
    }
}
