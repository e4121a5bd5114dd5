/*
 * A property reference bound to one TicketsStore receiver; each get() call reads that store's
 * current provider.
 */
package de.rendavia.mticket.response;

final class TicketsProviderProperty extends BoundPropertyReference {
    @Override
    public Object get() {
        return ((TicketsStore) this.receiver).getProvider();
    }

    TicketsProviderProperty(Object obj) {
        super(obj, TicketsStore.class, "provider", "getProvider()Lcom/vallato/core/model/Provider;", 0);
    }
}
