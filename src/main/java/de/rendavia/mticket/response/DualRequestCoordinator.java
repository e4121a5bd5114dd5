/*
 * Treats a primary and a fallback Request as one Request and acts as the TicketStateHandler for
 * both. setRequests must be called before any other Request method, because each of them
 * dereferences both fields. Lifecycle calls (begin, clear, pause, recycle) reach both children.
 * Status queries either combine the children or follow the primary alone, and the handler answers
 * consult the parent first when one is set.
 */
package de.rendavia.mticket.response;

public class DualRequestCoordinator implements TicketStateHandler, Request {
    private Request primary;
    private Request fallback;
    private TicketStateHandler parent;

    public DualRequestCoordinator(TicketStateHandler parentCoordinator) {
        this.parent = parentCoordinator;
    }

    /**
     * With no parent, every parent check passes.
     */
    private boolean parentCanSetRequest() {
        return parent == null || parent.containsTicket(this);
    }

    private boolean parentCanNotifyRequest() {
        return parent == null || parent.removeTicket(this);
    }

    private boolean isParentAnyResourceSet() {
        return parent != null && parent.isEmpty();
    }

    @Override
    public void addTicket(Request request) {
        // A call for the fallback does nothing. Any other request notifies the parent and clears
        // the fallback unless its resource is already ready.
        if (!request.equals(fallback)) {
            if (parent != null) {
                parent.addTicket(this);
            }

            if (!fallback.isResourceReady()) {
                fallback.clear();
            }
        }
    }

    @Override
    public boolean containsTicket(Request request) {
        // Only the primary qualifies, and only while isEmpty is false: neither child has a
        // resource set and the parent's isEmpty is false.
        return parentCanSetRequest() && request.equals(primary) && !isEmpty();
    }

    @Override
    public boolean isResourceReady() {
        return primary.isResourceReady() || fallback.isResourceReady();
    }

    @Override
    public void clear() {
        fallback.clear();
        primary.clear();
    }

    @Override
    public void begin() {
        // The fallback is started before the primary; a child that is already running is left
        // alone.
        if (!fallback.isRunning()) {
            fallback.begin();
        }

        if (!primary.isRunning()) {
            primary.begin();
        }
    }

    @Override
    public boolean removeTicket(Request request) {
        // The primary may always notify; the fallback may only while the primary has no resource
        // set.
        return parentCanNotifyRequest() && (request.equals(primary) || !primary.isAnyResourceSet());
    }

    @Override
    public boolean isAnyResourceSet() {
        return primary.isAnyResourceSet() || fallback.isAnyResourceSet();
    }

    @Override
    public boolean isEmpty() {
        return isParentAnyResourceSet() || isAnyResourceSet();
    }

    @Override
    public boolean isCancelled() {
        // Cancelled and running state follow the primary alone.
        return primary.isCancelled();
    }

    @Override
    public boolean isRunning() {
        return primary.isRunning();
    }

    public void setRequests(Request primary, Request fallback) {
        this.primary = primary;
        this.fallback = fallback;
    }

    @Override
    public void pause() {
        primary.pause();
        fallback.pause();
    }

    @Override
    public void recycle() {
        primary.recycle();
        fallback.recycle();
    }
}
