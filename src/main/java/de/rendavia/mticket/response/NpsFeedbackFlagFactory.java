/*
 * Supplies the NPS feedback feature flag through one shared factory instance; get asks
 * FeatureFlags for the flag on every call and throws if it is null.
 */
package de.rendavia.mticket.response;

import com.vallato.remoteconfig.flag.FeatureFlag;
import com.vallato.remoteconfig.flag.No_NpsFeedback;
import dagger.internal.Preconditions;

public final class NpsFeedbackFlagFactory implements TrackableResult<FeatureFlag<No_NpsFeedback>> {

	public static NpsFeedbackFlagFactory create() {
		return InstanceHolder.INSTANCE;
	}

	public static FeatureFlag<No_NpsFeedback> provideFlag() {
		return Preconditions.checkNotNullFromProvides(FeatureFlags.INSTANCE.createNpsFeedbackFlag());
	}

	/**
	 * The holder class creates the instance only when create first touches it.
	 */
	private static final class InstanceHolder {
		private static final NpsFeedbackFlagFactory INSTANCE = new NpsFeedbackFlagFactory();
	}


	@Override
	public FeatureFlag<No_NpsFeedback> get() {
		return provideFlag();
	}
}
