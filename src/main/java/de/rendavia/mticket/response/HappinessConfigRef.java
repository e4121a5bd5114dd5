/*
 * Property reference bound to an AppFeedbackStore; its get() reads the current happiness config
 * through getFeedbackConfig and is recorded as happinessRemoteConfig.
 */
package de.rendavia.mticket.response;

import kotlin.jvm.internal.PropertyReference;

final class HappinessConfigRef extends BoundPropertyReference {

    HappinessConfigRef(Object repository) {
        super(repository, AppFeedbackStore.class, "happinessRemoteConfig",
                "getHappinessRemoteConfig()Lcom/vallato/core/model/HappinessFeedbackConfigResponse;", 0);
    }

    @Override
    public Object get() {
        return ((AppFeedbackStore) receiver).getFeedbackConfig();
    }
}
