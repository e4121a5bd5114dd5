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
        // 0 is THREAD_PRIORITY_DEFAULT, reset before each run.
        android.os.Process.setThreadPriority(0);
        this.task.run();
    }
}
