/*
 * Runs a network call on a repeating Handler schedule that pauses while offline and resumes when
 * connectivity returns. scheduleNetworkRefresh drives the timing and the network listener;
 * scheduleRefresh layers call handling on top, sharing one holder for the in-flight call between
 * each tick and the returned task's pause, resume and dispose. Each tick receives a continuation
 * that the code invokes either at once or after the call's result arrives.
 */
package de.rendavia.mticket.response;

import android.os.Handler;

import com.vallato.networking.Status;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PeriodicRefreshKt {
    public static final boolean isSuccessful(Result<?> result) {
        // True only for a failure whose status is cancelled; see hasValidStatus.
        return hasValidStatus(result);
    }

    public static final <T> RepeatingTask scheduleRefresh(Handler handler, NetworkMonitor networkMonitor, long j,
                                                Function0<? extends ResponseCall<T>> valueProvider, Function1<? super Result<? extends T>, Unit> function1) {
        final RepeatingTask scheduleNetworkRefresh;
        Intrinsics.checkNotNullParameter(handler, "<this>");
        Intrinsics.checkNotNullParameter(networkMonitor, "network");
        Intrinsics.checkNotNullParameter(valueProvider, "callFactory");
        Intrinsics.checkNotNullParameter(function1, "onResult");

        // Shared between every tick and the returned task so any of them can cancel the call still
        // running.
        Holder<Disposable> currentJob = new Holder<>();
        final class RefreshAction extends Lambda implements Function1 {
            @Override
            public Object invoke(Object obj) {
                invoke((Function0<Unit>)obj);
                return Unit.INSTANCE;
            }

            public final void invoke(Function0<Unit> continueRefresh) {
                Intrinsics.checkNotNullParameter(continueRefresh, "continueRefresh");
                // The previous tick's call is cancelled before a new one starts, so only the
                // newest call is tracked here.
                Disposable disposable = currentJob.value;
                if (disposable != null) {
                    disposable.dispose();
                }

                ResponseCall<T> call = valueProvider.invoke();
                currentJob.value = call == null ? null : call.enqueue(
                        new RefreshCallback(function1, continueRefresh));
                // When the factory returns null or enqueue returns no handle, the continuation is
                // invoked right away rather than from RefreshCallback.
                if (currentJob.value == null) {
                    continueRefresh.invoke();
                }
            }

            RefreshAction() {
                super(1);
            }
        }

        scheduleNetworkRefresh = PeriodicRefreshKt.scheduleNetworkRefresh(handler, networkMonitor, j, new RefreshAction());
        // Pause, resume and dispose each cancel the in-flight call first, then forward to the
        // network-aware schedule; the two state queries forward directly.
        return (RepeatingTask) (new RepeatingTask() {
            @Override
            public boolean isPaused() {
                return scheduleNetworkRefresh.isPaused();
            }

            @Override
            public void dispose() {
                Disposable disposable = currentJob.value;
                if (disposable != null) {
                    disposable.dispose();
                }
                scheduleNetworkRefresh.dispose();
            }

            @Override
            public void resume(long j) {
                Disposable disposable = currentJob.value;
                if (disposable != null) {
                    disposable.dispose();
                }
                scheduleNetworkRefresh.resume(j);
            }

            @Override
            public boolean isDisposed() {
                return scheduleNetworkRefresh.isDisposed();
            }

            @Override
            public void pause() {
                Disposable disposable = currentJob.value;
                if (disposable != null) {
                    disposable.dispose();
                }
                scheduleNetworkRefresh.pause();
            }
        });
    }

    public static RepeatingTask scheduleRefreshDefault(Handler handler, NetworkMonitor networkMonitor, long frequency, Function0 valueProvider, Function1 function1, int mask, Object obj) {
        RepeatingTask result;
        // Bit 2 of the mask selects the default period of 15000; the trailing Object is not read.
        if ((mask & 2) != 0) {
            frequency = 15000L;
        }

        result = scheduleRefresh(handler, networkMonitor, frequency, valueProvider, function1);
        return result;
    }

    private static final boolean hasValidStatus(Result<?> result) {
        Status status;
        boolean valid;
        // Any non-failure result yields false, as does a failure with a null or non-cancelled
        // status; only a cancelled failure yields true.
        Result.Failure failure = result instanceof Result.Failure ? (Result.Failure) result : null;
        valid = true;
        if (failure != null) {
            status = failure.getStatus();
            if (status != null && StatusExtensionsKt.isCanceled(status)) {
                return valid;
            }
        }

        valid = false;

        return valid;
    }

    public static final RepeatingTask scheduleNetworkRefresh(Handler handler, NetworkMonitor networkMonitor, long period,
                                                   Function1<? super Function0<Unit>, Unit> task) {
        RepeatingTask createRepeatingTask;
        BooleanStateListener listener;
        RepeatingTask wrappedTask;

        Intrinsics.checkNotNullParameter(handler, "<this>");
        Intrinsics.checkNotNullParameter(networkMonitor, "network");

        Intrinsics.checkNotNullParameter(task, "task");
        createRepeatingTask = RepeatingTasks.create(handler, period, task);
        // Starts paused when offline at scheduling time, so it stays paused until the listener
        // reports a connection or resume is called.
        if (!networkMonitor.isConnected()) {
            createRepeatingTask.pause();
        }
        listener = new BooleanStateListener() {
            @Override
            public void onStateChanged(boolean z) {
                if (z) {
                    // Coming online resumes through the interface's defaults helper; going offline
                    // pauses.
                    RepeatingTask.Defaults.resume(createRepeatingTask, 0L, 1, null);
                } else {
                    createRepeatingTask.pause();
                }
            }
        };

        networkMonitor.addListener(listener);
        wrappedTask = new RepeatingTask() {
            @Override
            public boolean isPaused() {
                return createRepeatingTask.isPaused();
            }

            @Override
            public void dispose() {
                if (!isDisposed()) {
                    networkMonitor.removeListener(listener);
                }
                createRepeatingTask.dispose();
            }

            @Override
            public void resume(long j) {
                createRepeatingTask.resume(j);
                if (!isDisposed()) {
                    // Removed first and then added, so after resume the listener is registered
                    // again even if an earlier pause had removed it.
                    networkMonitor.removeListener(listener);
                    networkMonitor.addListener(listener);
                }
            }

            @Override
            public boolean isDisposed() {
                return createRepeatingTask.isDisposed();
            }

            @Override
            public void pause() {
                if (!isDisposed()) {
                    // A manual pause unsubscribes from the network, so a later reconnection will
                    // not resume it; only resume restores the listener.
                    networkMonitor.removeListener(listener);
                }
                createRepeatingTask.pause();
            }
        };

        return wrappedTask;
    }

    public static RepeatingTask scheduleNetworkRefreshDefault(Handler handler, NetworkMonitor networkMonitor, long period, Function1 task, int mask, Object obj) {
        RepeatingTask result;
        // Same mask convention: bit 2 replaces the period with 15000.
        if ((mask & 2) != 0) {
             period = 15000L;
        }

        result = scheduleNetworkRefresh(handler, networkMonitor, period, task);
        return result;
    }

}
