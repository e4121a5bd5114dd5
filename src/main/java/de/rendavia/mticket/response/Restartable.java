/*
 * Contract for a Disposable task that can be paused and restarted after a delay, with isRunning
 * and isDisposed reporting its state.
 */
package de.rendavia.mticket.response;

public interface Restartable extends Disposable {

    boolean isDisposed();

    boolean isRunning();

    void pause();

    void restart(long delayInMillis);

    public static final class DefaultImpls {
        public static /* synthetic */ void restart$default(Restartable restartable, long j, int i, Object obj) {
            // A non-null marker signals a super call, which is rejected; otherwise bit 1 set
            // defaults the delay to 0 milliseconds.
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: restart");
            }
            if ((i & 1) != 0) {
                j = 0;
            }
            restartable.restart(j);
        }
    }
}
