/*
 * Describes PaymentsStore's paymentsProvider property bound to one store, so a delegate can name
 * it and read it through get.
 */
package de.rendavia.mticket.response;

import kotlin.jvm.internal.PropertyReference;

final class ProviderProperty extends BoundPropertyReference {
    ProviderProperty(Object obj) {
        super(obj, PaymentsStore.class, "paymentsProvider", "getPaymentsProvider()Lcom/vallato/core/model/PaymentsProvider;", 0);
    }

    @Override
    public Object get() {
        return ((PaymentsStore) this.receiver).getPaymentsProvider();
    }
}
