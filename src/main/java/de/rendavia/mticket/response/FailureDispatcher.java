/*
 * When run, passes the task's exception to the owner's failure listener, or does nothing if no
 * listener is set.
 */
package de.rendavia.mticket.response;

final class FailureDispatcher implements Runnable {
    final TaskOwner owner;
    final Task response;

    FailureDispatcher(TaskOwner taskOwner, Task task) {
        this.owner = taskOwner;
        this.response = task;
    }

    @Override
    public final void run() {
        // The null check and the call use the same listener only if every write to listener also
        // takes owner.lock.
        synchronized (this.owner.lock) {
            TaskOwner taskOwner = this.owner;
            if (taskOwner.listener != null) {
                taskOwner.listener.onFailure(this.response.getException());
            }
        }
    }
}
