/*
 * Keeps a list of ErrorReportCallback observers and pushes StateEvent values to them. addObserver
 * skips an observer that is already present, and removeObserver drops it. Both updateState
 * variants deliver one event to every current observer in list order. The provider variant builds
 * its event lazily.
 */
package de.rendavia.mticket.response;

import java.util.concurrent.CopyOnWriteArrayList;
import com.bugsnag.android.StateEvent;
import kotlin.jvm.functions.Function0;

public class StateObservable {
    /**
     * Copy-on-write lets observers be added or removed while a notification loop runs; the loop
     * keeps iterating the snapshot it started with.
     */
    private final CopyOnWriteArrayList<ErrorReportCallback> observers = new CopyOnWriteArrayList<>();

    public final void addObserver(ErrorReportCallback observer) {
        Intrinsics.g(observer, "observer");
        this.observers.addIfAbsent(observer);
    }

    public final CopyOnWriteArrayList<ErrorReportCallback> getObservers$bugsnag_android_core_release() {
        return this.observers;
    }

    public final void removeObserver(ErrorReportCallback observer) {
        Intrinsics.g(observer, "observer");
        this.observers.remove(observer);
    }

    public final void updateState(StateEvent event) {
        Intrinsics.g(event, "event");
        if (!getObservers$bugsnag_android_core_release().isEmpty()) {
            for (ErrorReportCallback errorReportCallback : getObservers$bugsnag_android_core_release()) {
                // If an observer throws, delivery stops and the observers after it get nothing.
                errorReportCallback.onError(event);
            }
        }
    }

    // The event is only built when there is at least one observer.
    public final void updateState$bugsnag_android_core_release(Function0<? extends StateEvent> provider) {
        Intrinsics.g(provider, "provider");
        if (getObservers$bugsnag_android_core_release().isEmpty()) {
            return;
        }
        StateEvent event = provider.invoke();
        // Every observer receives the same event instance produced by the single provider call.
        for (ErrorReportCallback errorReportCallback : getObservers$bugsnag_android_core_release()) {
            errorReportCallback.onError(event);
        }
    }
}
