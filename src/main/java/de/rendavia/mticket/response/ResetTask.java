/*
 * Runnable that, when run, passes 0 to StateHolder.access$2700 for the holder it was given.
 */
package de.rendavia.mticket.response;

final class ResetTask implements Runnable {
    private final StateHolder owner;

    ResetTask(StateHolder holder) {
        this.owner = holder;
    }

    @Override
    public final void run() {
        StateHolder.access$2700(owner, 0);
    }
}
