/*
 * Binds the acknowledgedTickets property to one TicketsStore; get() returns that store's
 * getAcknowledgedTickets().
 */
package de.rendavia.mticket.response;

final class AcknowledgedTicketsProperty extends BoundPropertyReference {
    @Override
    public Object get() {
        return ((TicketsStore) this.receiver).getAcknowledgedTickets();
    }

    AcknowledgedTicketsProperty(Object obj) {
        super(obj, TicketsStore.class, "acknowledgedTickets", "getAcknowledgedTickets()Ljava/util/List;", 0);
    }
}
