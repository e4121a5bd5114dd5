/*
 * Immutable ActiveState holding just an active flag, fixed at construction.
 */
package de.rendavia.mticket.response;

final class EmptyState4 implements ActiveState {

    private final boolean active;

    public EmptyState4(boolean active) {
        this.active = active;
    }

    @Override
    public boolean isActive() {
        return active;
    }

    @Override
    public String toString() {
        // Prints Empty{Active} when active, else Empty{New}.
        return "Empty{" + (isActive() ? "Active" : "New") + '}';
    }

    /**
     * Always null, since this state carries no ActiveListHead.
     */
    @Override
    public ActiveListHead getState() {
        return null;
    }
}
