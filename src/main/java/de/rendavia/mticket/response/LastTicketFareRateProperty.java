/*
 * Binds the lastTicketFareRate property to one TicketsStore; get() returns that store's
 * getLastTicketFareRate().
 */
package de.rendavia.mticket.response;

final class LastTicketFareRateProperty extends BoundPropertyReference {
    @Override
    public Object get() {
        return ((TicketsStore) this.receiver).getLastTicketFareRate();
    }

    LastTicketFareRateProperty(Object obj) {
        super(obj, TicketsStore.class, "lastTicketFareRate", "getLastTicketFareRate()Lcom/vallato/core/model/TicketProductProperty;", 0);
    }
}
