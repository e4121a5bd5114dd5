/*
 * Supplies the side-menu feedback FeatureFlag. get() and provideFlag both call
 * FeatureFlags.INSTANCE.createSideMenuFeedbackFlag each time and reject a null result. The
 * provider itself is one instance, created lazily.
 */
package de.rendavia.mticket.response;

import com.vallato.remoteconfig.flag.FeatureFlag;
import com.vallato.remoteconfig.flag.No_SideMenuFeedback;
import dagger.internal.Preconditions;

public final class SideMenuFeedbackFlagProvider implements TrackableResult<FeatureFlag<No_SideMenuFeedback>> {
    @Override
    public FeatureFlag<No_SideMenuFeedback> get() {
        return provideFlag();
    }

    public static SideMenuFeedbackFlagProvider getInstance() {
        return InstanceHolder.instance;
    }

    public static FeatureFlag<No_SideMenuFeedback> provideFlag() {
        return Preconditions.checkNotNullFromProvides(FeatureFlags.INSTANCE.createSideMenuFeedbackFlag());
    }

    /**
     * The holder class is initialised on the first getInstance call, so class loading creates the
     * instance lazily and only once.
     */
    private static final class InstanceHolder {
        private static final SideMenuFeedbackFlagProvider instance = new SideMenuFeedbackFlagProvider();
    }
}
