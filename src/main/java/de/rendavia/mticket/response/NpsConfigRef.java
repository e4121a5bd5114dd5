/*
 * Property reference bound to an AppFeedbackStore; its get() returns that store's current NPS
 * config through getNpsConfig.
 */
package de.rendavia.mticket.response;

import kotlin.jvm.internal.PropertyReference;

final class NpsConfigRef extends BoundPropertyReference {

    NpsConfigRef(Object repository) {
        super(repository, AppFeedbackStore.class, "npsConfig", "getNpsConfig()Lcom/vallato/core/model/NpsFeedbackConfigResponse;", 0);
    }

    @Override
    public Object get() {
        return ((AppFeedbackStore) receiver).getNpsConfig();
    }
}
