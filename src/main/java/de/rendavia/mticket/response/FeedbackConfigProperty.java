/*
 * Kotlin property reference to ActiveTripStore's feedbackConfig, passed to its preference delegate
 * as the KProperty; get() reads through the store's getter.
 */
package de.rendavia.mticket.response;

import kotlin.jvm.internal.PropertyReference0Impl;

final class FeedbackConfigProperty extends PropertyReference0Impl {
    @Override
    public Object get() {
        return ((ActiveTripStore) this.receiver).getFeedbackConfig();
    }

    FeedbackConfigProperty(Object obj) {
        super( obj, ActiveTripStore.class, "feedbackConfig", "getFeedbackConfig()Lcom/vallato/core/model/ActiveTripStepFeedbackConfig;", 0 );
    }
}
