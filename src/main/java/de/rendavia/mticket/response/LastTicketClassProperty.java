/*
 * Binds the lastTicketClass property to one TicketsStore; get() returns that store's
 * getLastTicketClass().
 */
package de.rendavia.mticket.response;

final class LastTicketClassProperty extends BoundPropertyReference {
    @Override
    public Object get() {
        return ((TicketsStore) this.receiver).getLastTicketClass();
    }

    LastTicketClassProperty(Object obj) {
        super(obj, TicketsStore.class, "lastTicketClass", "getLastTicketClass()Lcom/vallato/core/model/TicketProductProperty;", 0);
    }
}
