/*
 * A bound property reference naming FeedbackPreferences' providerManuals property. It serves as
 * the KProperty passed to the manuals delegate, and get returns the receiver's current manuals.
 */
package de.rendavia.mticket.response;

import kotlin.jvm.internal.PropertyReference;

final class ProviderManualsProperty extends BoundPropertyReference {
    ProviderManualsProperty(Object receiver) {
        super(receiver, FeedbackPreferences.class, "providerManuals", "getProviderManuals()Lcom/vallato/core/model/ProviderManualsResponse;", 0);
    }

    @Override
    public Object get() {
        return ((FeedbackPreferences) this.receiver).getProviderManuals();
    }
}
