/*
 * Dagger factory that builds a Callback by taking a Context and an AppImageLoader from their
 * providers and passing both to ServiceModule3.INSTANCE.provideStopImageAdapter. The constructor
 * and create only store the two providers. Each get call resolves both providers again and
 * delegates to provideInstance.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DependencyProviderFactory implements Factory<Callback<?>> {
	private final Provider<Context> contextProvider;
	private final Provider<AppImageLoader> imageLoaderProvider;

	public DependencyProviderFactory(Provider<Context> contextProvider, Provider<AppImageLoader> imageLoaderProvider) {
		this.contextProvider = contextProvider;
		this.imageLoaderProvider = imageLoaderProvider;
	}

	@Override
	public Callback<?> get() {
		return provideInstance(contextProvider.get(), imageLoaderProvider.get());
	}

	public static DependencyProviderFactory create(
			Provider<Context> contextProvider, Provider<AppImageLoader> imageLoaderProvider) {
		return new DependencyProviderFactory(contextProvider, imageLoaderProvider);
	}

	/**
	 * Takes dependencies that are already resolved, so callers holding plain instances can use it
	 * without the providers; get funnels into this method.
	 */
	public static Callback<?> provideInstance(
			Context context, AppImageLoader imageLoader) {
		return NullChecks.checkNotNullProvided(
				ServiceModule3.INSTANCE.provideStopImageAdapter(context, imageLoader));
	}
}
