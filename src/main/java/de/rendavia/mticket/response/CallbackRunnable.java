/*
 * Runnable that, while holding the owner's lock, passes the stored task to the owner's listener;
 * if no listener is set, it does nothing.
 */
package de.rendavia.mticket.response;

final class CallbackRunnable implements Runnable {
    final TaskCompletionListener owner;
    final Task result;

    CallbackRunnable(TaskCompletionListener owner2, Task result2) {
        this.owner = owner2;
        this.result = result2;
    }

    @Override
    public final void run() {
        synchronized (this.owner.lock) {
            if (this.owner.listener != null) {
                this.owner.listener.onComplete(this.result);
            }
        }
    }
}
