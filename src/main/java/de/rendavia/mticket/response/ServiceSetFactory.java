/*
 * Supplies a StationStore built from a navigator and a set of membership tab providers; get pulls
 * both from providers and hands them to FeatureProvider, and a null result throws.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;
import java.util.Set;
import dagger.internal.Preconditions;

public final class ServiceSetFactory implements TrackableResult<StationStore> {
	private final Provider<CompositeNavigator> navigatorProvider;
	private final Provider<Set<MembershipTabProvider>> setProvider;

	public ServiceSetFactory(Provider<CompositeNavigator> navigatorProvider, Provider<Set<MembershipTabProvider>> setProvider) {
		this.navigatorProvider = navigatorProvider;
		this.setProvider = setProvider;
	}

	public static ServiceSetFactory create(Provider<CompositeNavigator> navigatorProvider, Provider<Set<MembershipTabProvider>> setProvider) {
		return new ServiceSetFactory(navigatorProvider, setProvider);
	}

	/**
	 * The set arrives whole from a single provider, and is passed on as received.
	 */
	public static StationStore provideInstance(CompositeNavigator navigator, Set<MembershipTabProvider> plugins) {
		return Preconditions.checkNotNullFromProvides(FeatureProvider.INSTANCE.createStationStore(navigator, plugins));
	}


	@Override
	public StationStore get() {
		return provideInstance(navigatorProvider.get(), setProvider.get());
	}
}
