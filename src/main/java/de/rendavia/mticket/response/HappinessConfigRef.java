package de.rendavia.mticket.response;

import kotlin.jvm.internal.PropertyReference;

/**
 * On each get(), reads the current happiness config from the bound repository.
 */
final class HappinessConfigRef extends BoundPropertyReference {

    HappinessConfigRef(Object repository) {
        super(repository, ConfigRepository2.class, "happinessRemoteConfig",
                "getHappinessRemoteConfig()Lcom/vallato/core/model/HappinessFeedbackConfigResponse;", 0);
    }

    @Override
    public Object get() {
        return ((ConfigRepository2) receiver).getFeedbackConfig();
    }
}
