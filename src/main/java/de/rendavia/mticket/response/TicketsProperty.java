/*
 * Binds the tickets property to one TicketsStore; get() returns its getTickets().
 */
package de.rendavia.mticket.response;

final class TicketsProperty extends BoundPropertyReference {
    @Override
    public Object get() {
        return ((TicketsStore) this.receiver).getTickets();
    }

    TicketsProperty(Object obj) {
        super(obj, TicketsStore.class, "tickets", "getTickets()Ljava/util/List;", 0);
    }
}
