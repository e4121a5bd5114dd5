package de.rendavia.mticket.response;

import android.os.Handler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Builds repeating tasks that run on a handler. The task runs at once; each run gets a callback
 * that schedules the next run period ms later, so a run may finish asynchronously before the
 * next one is planned.
 */
public final class RepeatingTasks {
    private RepeatingTasks() {
    }

    public static RepeatingTask create(Handler handler, long period, Function1<? super Function0<Unit>, Unit> task) {
        Intrinsics.checkNotNullParameter(handler, "handler");
        Intrinsics.checkNotNullParameter(task, "task");
        HandlerTask repeatingTask = new HandlerTask(handler, period, task);
        handler.post(repeatingTask.run);
        return repeatingTask;
    }

    private static final class HandlerTask implements RepeatingTask {
        private final Handler handler;
        private final long period;
        private final Function1<? super Function0<Unit>, Unit> task;
        private boolean paused;
        private boolean disposed;
        // A run's callback only plans the next run while no pause, resume or dispose came since.
        private int generation;
        final Runnable run = this::runOnce;

        HandlerTask(Handler handler, long period, Function1<? super Function0<Unit>, Unit> task) {
            this.handler = handler;
            this.period = period;
            this.task = task;
        }

        private void runOnce() {
            if (paused || disposed) {
                return;
            }
            final int runGeneration = ++generation;
            Function0<Unit> continueRefresh = () -> {
                if (!paused && !disposed && runGeneration == generation) {
                    handler.postDelayed(run, period);
                }
                return Unit.INSTANCE;
            };
            task.invoke(continueRefresh);
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }

        @Override
        public boolean isPaused() {
            return paused;
        }

        @Override
        public void pause() {
            paused = true;
            generation++;
            handler.removeCallbacks(run);
        }

        @Override
        public void resume(long delay) {
            if (disposed) {
                return;
            }
            paused = false;
            generation++;
            handler.removeCallbacks(run);
            handler.postDelayed(run, delay);
        }

        @Override
        public void dispose() {
            disposed = true;
            generation++;
            handler.removeCallbacks(run);
        }
    }
}
