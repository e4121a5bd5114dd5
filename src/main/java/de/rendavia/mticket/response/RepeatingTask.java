package de.rendavia.mticket.response;

/**
 * A task that runs again and again until disposed; while paused it does not run.
 */
public interface RepeatingTask extends Disposable {
    boolean isDisposed();

    boolean isPaused();

    void pause();

    /** Runs the task again after delay ms and then goes on repeating. */
    void resume(long delay);

    final class Defaults {
        private Defaults() {
        }

        /**
         * Bit 1 of mask means the delay was not supplied, so the task runs again at once.
         */
        public static void resume(RepeatingTask task, long delay, int mask, Object marker) {
            if ((mask & 1) != 0) {
                delay = 0L;
            }
            task.resume(delay);
        }
    }
}
