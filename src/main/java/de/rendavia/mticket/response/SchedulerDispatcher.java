/*
 * A coroutine dispatcher backed by a CoroutineScheduler, built in the constructor from the core
 * and max pool sizes, the idle keep-alive in nanoseconds and a name. dispatch, dispatchYield and
 * submit hand runnables to that scheduler. When the scheduler throws RejectedExecutionException,
 * they fall back to DefaultExecutor. The same scheduler serves as the Executor and is shut down by
 * close.
 */
package de.rendavia.mticket.response;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

import kotlinx.coroutines.scheduling.CoroutineScheduler;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.DefaultExecutor;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;

public class SchedulerDispatcher extends ExecutorCoroutineDispatcher {
    private final int corePoolSize;
    private final long idleWorkerKeepAliveNs;
    private final int maxPoolSize;

    private final String schedulerName;
    /**
     * Built once in the constructor and not reassigned afterwards; dispatch, submit, getExecutor
     * and close all go through it.
     */
    private CoroutineScheduler scheduler;

    public SchedulerDispatcher(int i, int i2, long j, String str) {
      this.corePoolSize = i;
      this.maxPoolSize = i2;
      this.idleWorkerKeepAliveNs = j;
      this.schedulerName = str;
      // This must come after the four field assignments, because createScheduler reads them.
      this.scheduler = createScheduler();
    }

    private final CoroutineScheduler createScheduler() {
      return new CoroutineScheduler(this.corePoolSize, this.maxPoolSize, this.idleWorkerKeepAliveNs, this.schedulerName);
    }

    @Override
    public void dispatch(CoroutineContext coroutineContext, Runnable runnable) {
        try {
            // Mask 6 sets the bits with values 2 and 4, so the task context and tail-dispatch
            // arguments take their defaults and the explicit null and false are ignored.
            CoroutineScheduler.dispatch$default(this.scheduler, runnable, null, false, 6, null);
        } catch (RejectedExecutionException unused) {
            // A rejected task is not dropped; it is dispatched again on DefaultExecutor with the
            // same context.
            DefaultExecutor.INSTANCE.dispatch(coroutineContext, runnable);
        }
    }

    @Override
    public void dispatchYield(CoroutineContext coroutineContext, Runnable runnable) {
        try {
            // Mask 2 defaults only the task context, so tail dispatch is passed as true, which is
            // what separates this from dispatch.
            CoroutineScheduler.dispatch$default(this.scheduler, runnable, null, true, 2, null);
        } catch (RejectedExecutionException unused) {
            DefaultExecutor.INSTANCE.dispatchYield(coroutineContext, runnable);
        }
    }

    @Override
    public Executor getExecutor() {
        return this.scheduler;
    }

    @Override
    public void close() {
        this.scheduler.close();
    }

    public final void submit(Runnable runnable, CountableView taskContext, boolean z) {
        try {
            // Unlike dispatch, the caller's task context and tail-dispatch flag are passed through
            // unchanged.
            this.scheduler.dispatch(runnable, taskContext, z);
        } catch (RejectedExecutionException unused) {
            // On rejection the runnable is wrapped together with its task context by createTask
            // and queued on DefaultExecutor.
            DefaultExecutor.INSTANCE.enqueue(this.scheduler.createTask(runnable, taskContext));
        }
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public SchedulerDispatcher(int corePoolSize, int maxPoolSize, String schedulerName, int mask, DefaultConstructorMarker marker) {
      // Example: mask 5 (bits 1 and 4) uses SchedulerDefaults.defaultCorePoolSize and the name
      // "DefaultDispatcher" but keeps the given maxPoolSize.
      this((mask & 1) != 0 ? SchedulerDefaults.defaultCorePoolSize : corePoolSize, (mask & 2) != 0 ? SchedulerDefaults.defaultMaxPoolSize : maxPoolSize, (mask & 4) != 0 ? "DefaultDispatcher" : schedulerName);
    }

    public SchedulerDispatcher(int corePoolSize, int maxPoolSize, String schedulerName) {
      // The keep-alive always comes from SchedulerDefaults.defaultIdleWorkerKeepAliveNs on this
      // path.
      this(corePoolSize, maxPoolSize, SchedulerDefaults.defaultIdleWorkerKeepAliveNs, schedulerName);
    }
}
