/*
 * Binds the productResponse property to one TicketsStore; get() returns that store's
 * getProductResponse().
 */
package de.rendavia.mticket.response;

final class ProductResponseProperty extends BoundPropertyReference {
    @Override
    public Object get() {
        return ((TicketsStore) this.receiver).getProductResponse();
    }

    ProductResponseProperty(Object obj) {
        super(obj, TicketsStore.class, "productResponse", "getProductResponse()Lcom/vallato/core/model/TicketProductResponse;", 0);
    }
}
