/*
 * Supplies the No_PostRideFeedback feature flag through a lazily created singleton. Each get call
 * builds a fresh flag from FeatureFlags through NullChecks.checkNotNullProvided instead of caching
 * one.
 */
package de.rendavia.mticket.response;

import com.vallato.remoteconfig.flag.FeatureFlag;
import com.vallato.remoteconfig.flag.No_PostRideFeedback;

/**
 * Provides the {@link No_PostRideFeedback} feature flag.
 */
public final class NoPostRideFeedbackFlagProvider implements TrackableResult<FeatureFlag<No_PostRideFeedback>> {

    /**
     * The holder class delays creating the singleton until getInstance is first called, and JVM
     * class initialisation makes that creation happen once.
     */
    private static final class InstanceHolder {
        private static final NoPostRideFeedbackFlagProvider INSTANCE = new NoPostRideFeedbackFlagProvider();
    }

    public static NoPostRideFeedbackFlagProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static FeatureFlag<No_PostRideFeedback> createFlag() {
        return NullChecks.checkNotNullProvided(FeatureFlags.INSTANCE.createPostRideFeedbackFlag());
    }

    @Override
    public FeatureFlag<No_PostRideFeedback> get() {
        return createFlag();
    }
}
