/*
 * Runs a task repeatedly on an Android Handler. The first run happens at once, on the calling
 * thread, inside scheduleTask. Each run hands the task a continuation; only when the task calls it
 * is the next run posted after delayInMillis, so the task decides whether the loop goes on. The
 * returned Restartable steers the loop through two shared flags: cancelled, which stays set once
 * disposed and stops every later post, and paused, which feeds isRunning and is cleared by
 * restart.
 */
package de.rendavia.mticket.response;

import android.os.Handler;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HandlerTaskKt {
    public static final Restartable scheduleTask(final Handler $this$scheduleTask, final long delayInMillis, final Function1<? super Function0<Unit>, Unit> task) {
        Intrinsics.checkParameterNotNull($this$scheduleTask, "<this>");
        Intrinsics.checkParameterNotNull(task, "task");
        final BooleanHolder cancelled = new BooleanHolder();
        final BooleanHolder paused = new BooleanHolder();
        final Handler handlerRef = $this$scheduleTask;
        // Runs the task, handing it a continuation that schedules the next run
        final class TaskRunnable implements Runnable {
            public Function0<Unit> continuation;

            public final Function0<Unit> getContinuation() {
                Function0<Unit> current = this.continuation;
                if (current != null) {
                    return current;
                }
                Intrinsics.throwUninitializedProperty("continuation");
                return null;
            }

            public final void setContinuation(Function0<Unit> continuation) {
                Intrinsics.checkParameterNotNull(continuation, "<set-?>");
                this.continuation = continuation;
            }

            @Override // java.lang.Runnable
            public void run() {
                // Drops any queued copy of this runnable, so a run started directly or by restart
                // leaves no second pending run.
                handlerRef.removeCallbacks(this);
                task.invoke(getContinuation());
            }
        }
        final TaskRunnable runnable = new TaskRunnable();
        final class ScheduleNext extends Lambda implements Function0 {

            public final void invokeSchedule() {
                // Removing first keeps at most one pending run, even if the task calls the
                // continuation more than once.
                $this$scheduleTask.removeCallbacks(runnable);
                // After dispose the continuation does nothing, so a task still holding it cannot
                // revive the loop.
                if (!cancelled.value) {
                    $this$scheduleTask.postDelayed(runnable, delayInMillis);
                }
            }

            @Override
            public Object invoke() {
                invokeSchedule();
                return Unit.INSTANCE;
            }

            ScheduleNext() {
                super(0);
            }
        }
        // The continuation must be set before the first run, since run reads it and
        // getContinuation throws while it is unset.
        runnable.setContinuation(new ScheduleNext());
        runnable.run();
        return new Restartable() {

            @Override
            public void restart(long delayInMillis2) {
                if (!cancelled.value) {
                    paused.value = false;
                    $this$scheduleTask.removeCallbacks(runnable);
                    // The given delay applies to this one run only; runs posted later through the
                    // continuation use delayInMillis again.
                    $this$scheduleTask.postDelayed(runnable, delayInMillis2);
                }
            }

            @Override
            public boolean isRunning() {
                return !paused.value && !cancelled.value;
            }

            @Override
            public void dispose() {
                if (!cancelled.value) {
                    cancelled.value = true;
                    $this$scheduleTask.removeCallbacks(runnable);
                }
            }

            @Override
            public boolean isDisposed() {
                return cancelled.value;
            }

            @Override
            public void pause() {
                // Pausing removes the pending run; restart clears paused and posts again.
                if (!cancelled.value) {
                    BooleanHolder booleanRef = paused;
                    booleanRef.value = true;
                    $this$scheduleTask.removeCallbacks(runnable);
                }
            }
        };
    }
}
