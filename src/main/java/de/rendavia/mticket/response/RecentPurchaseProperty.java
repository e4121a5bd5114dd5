/*
 * Binds the recentPurchase property to one TicketsStore; get() returns that store's
 * getRecentPurchase().
 */
package de.rendavia.mticket.response;

final class RecentPurchaseProperty extends BoundPropertyReference {
    @Override
    public Object get() {
        return ((TicketsStore) this.receiver).getRecentPurchase();
    }

    RecentPurchaseProperty(Object obj) {
        super(obj, TicketsStore.class, "recentPurchase", "getRecentPurchase()Lcom/vallato/tickets/api/RecentPurchase;", 0);
    }
}
