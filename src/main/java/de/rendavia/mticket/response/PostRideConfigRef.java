/*
 * Property reference bound to an AppFeedbackStore; its get() reads the current post-ride config
 * back through getPostRideFeedbackConfig.
 */
package de.rendavia.mticket.response;

import kotlin.jvm.internal.PropertyReference;

final class PostRideConfigRef extends BoundPropertyReference {

    PostRideConfigRef(Object repository) {
        super(repository, AppFeedbackStore.class, "postRideFeedbackConfig", "getPostRideFeedbackConfig()Lcom/vallato/core/model/PostRideFeedbackConfig;", 0);
    }

    @Override
    public Object get() {
        return ((AppFeedbackStore) receiver).getPostRideFeedbackConfig();
    }
}
