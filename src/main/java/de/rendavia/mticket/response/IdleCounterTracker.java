/*
 * Launches coroutines while notifying a set of ToggleListeners. Every listener's show runs before
 * the job is launched, and every listener's hide runs when the job finishes. launch$default fills
 * in a default context and start mode, chosen by a bit mask, before delegating to launchTracked.
 */
package de.rendavia.mticket.response;

import java.util.Set;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.CoroutineStart;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class IdleCounterTracker implements TrackedLauncher {
    private final Set<ToggleListener> idleCounters;

    public IdleCounterTracker(Set<ToggleListener> set) {
        Intrinsics.checkNotNullParameter(set, "testIdleCounters");
        this.idleCounters = set;
    }

    public static Job launch$default(IdleCounterTracker idleCounterTracker, CoroutineScope analyticsTracker, CoroutineContext coroutineContext, CoroutineStart start, Function2 composableFunction2, int defaultMask, Object unused) {
        // Bit 1 marks an omitted context and bit 2 an omitted start mode. For example, mask 3
        // replaces both with EmptyCoroutineContext and CoroutineStart.DEFAULT, while mask 0 keeps
        // the caller's values.
        if ((defaultMask & 1) != 0) {
            coroutineContext = EmptyCoroutineContext.INSTANCE;
        }
        if ((defaultMask & 2) != 0) {
            start = CoroutineStart.DEFAULT;
        }
        return idleCounterTracker.launchTracked(analyticsTracker, coroutineContext, start, composableFunction2);
    }

    @Override
    public final Job launchTracked(CoroutineScope analyticsTracker, CoroutineContext coroutineContext, CoroutineStart start, Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> composableFunction2) {
        Intrinsics.checkNotNullParameter(analyticsTracker, "<this>");
        Intrinsics.checkNotNullParameter(coroutineContext, "context");
        Intrinsics.checkNotNullParameter(start, "start");
        Intrinsics.checkNotNullParameter(composableFunction2, "block");
        // Listeners are shown before launch is called, so none of them can miss the start of the
        // block.
        for (ToggleListener toggleListener : this.idleCounters) {
            toggleListener.show();
        }
        Job job = BuildersKt.launch(analyticsTracker, coroutineContext, start, composableFunction2);
        // The handler runs on normal completion, failure and cancellation alike, so each launch is
        // paired with a round of hide calls. The set is iterated again at this point, so any
        // listeners added to it or removed from it in between are reflected.
        job.invokeOnCompletion(throwable -> {
            for (ToggleListener toggleListener : this.idleCounters) {
                toggleListener.hide();
            }
            return Unit.INSTANCE;
        });
        return job;
    }
}
