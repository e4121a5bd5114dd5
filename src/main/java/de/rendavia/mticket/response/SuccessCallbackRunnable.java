/*
 * Runnable that delivers a task's result to the owner's success listener, if one is set, while
 * holding the owner's lock.
 */
package de.rendavia.mticket.response;

final class SuccessCallbackRunnable implements Runnable {
    final TaskOwner $this;
    final Task $result;

    SuccessCallbackRunnable(TaskOwner this$0, Task task) {
        this.$this = this$0;
        this.$result = task;
    }

    @Override
    public final void run() {
        // The check and the call happen under the same lock, so code that changes successListener
        // while synchronized on it cannot run between them.
        synchronized (this.$this.lock) {
            if (this.$this.successListener != null) {
                this.$this.successListener.onSuccess(this.$result.g());
            }
        }
    }
}
