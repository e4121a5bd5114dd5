/*
 * Binds the ticketGroupToProduct property to one TicketsStore; get() returns that store's
 * getTicketGroupToProduct().
 */
package de.rendavia.mticket.response;

final class TicketGroupToProductProperty extends BoundPropertyReference {
    @Override
    public Object get() {
        return ((TicketsStore) this.receiver).getTicketGroupToProduct();
    }

    TicketGroupToProductProperty(Object obj) {
        super(obj, TicketsStore.class, "ticketGroupToProduct", "getTicketGroupToProduct()Ljava/util/Map;", 0);
    }
}
