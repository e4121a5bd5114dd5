/*
 * Binds the defaultTicketProperties property to one TicketsStore; get() returns that store's
 * getDefaultTicketProperties().
 */
package de.rendavia.mticket.response;

final class DefaultTicketPropertiesProperty extends BoundPropertyReference {
    @Override
    public Object get() {
        return ((TicketsStore) this.receiver).getDefaultTicketProperties();
    }

    DefaultTicketPropertiesProperty(Object obj) {
        super(obj, TicketsStore.class, "defaultTicketProperties", "getDefaultTicketProperties()Ljava/util/Map;", 0);
    }
}
