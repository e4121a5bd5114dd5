/*
 * A bound property reference naming FeedbackPreferences' completedProviderOnboardings property. It
 * is handed to the delegate as its KProperty argument, and get reads the live value back from the
 * receiver.
 */
package de.rendavia.mticket.response;

import kotlin.jvm.internal.PropertyReference;

final class CompletedOnboardingsProperty extends BoundPropertyReference {
    CompletedOnboardingsProperty(Object receiver) {
        super(receiver, FeedbackPreferences.class, "completedProviderOnboardings", "getCompletedProviderOnboardings()Ljava/util/Map;", 0);
    }

    @Override
    public Object get() {
        return ((FeedbackPreferences) this.receiver).getCompletedProviderOnboardings();
    }
}
