package de.rendavia.mticket.response;

/**
 * Wraps a task; the priority argument is ignored and priority 0 is always set.
 */
final class PriorityRunnable implements Runnable {
    private final Runnable task;

    public PriorityRunnable(Runnable runnable, int priority) {
        this.task = runnable;
    }

    @Override
    public final void run() {
        // The default priority is set again before each run.
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_DEFAULT);
        this.task.run();
    }
}
