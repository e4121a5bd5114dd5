/*
 * Supplies location-related activity callbacks: get fetches a context, a location source and a
 * location store from its providers in that order and hands them to BindingFactory.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;
import android.content.Context;
import dagger.internal.Preconditions;

public final class ContextServiceFactory implements TrackableResult<ActivityCallbacks> {
	private final Provider<Context> contextProvider;
	private final Provider<LocationSource> networkProvider;
	private final Provider<LocationStore> storeProvider;

	public ContextServiceFactory(Provider<Context> contextProvider, Provider<LocationSource> networkProvider, Provider<LocationStore> storeProvider) {
		this.contextProvider = contextProvider;
		this.networkProvider = networkProvider;
		this.storeProvider = storeProvider;
	}

	public static ContextServiceFactory create(Provider<Context> contextProvider, Provider<LocationSource> networkProvider, Provider<LocationStore> storeProvider) {
		return new ContextServiceFactory(contextProvider, networkProvider, storeProvider);
	}

	public static ActivityCallbacks provideInstance(Context context, LocationSource locationSource, LocationStore locationStore) {
		// A null result from the binding factory raises an exception here instead of being
		// returned; nothing is cached, so each get calls the factory again.
		return Preconditions.checkNotNullFromProvides(BindingFactory.INSTANCE.createLocationBinding(context, locationSource, locationStore));
	}


	@Override
	public ActivityCallbacks get() {
		return provideInstance(contextProvider.get(), networkProvider.get(), storeProvider.get());
	}
}
