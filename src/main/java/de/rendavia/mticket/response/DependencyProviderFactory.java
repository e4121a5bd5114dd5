package de.rendavia.mticket.response;

import android.content.Context;

/**
 * Factory that builds a new callback on every get call, from fresh provider values.
 */
public final class DependencyProviderFactory implements Factory<Callback<?>> {
	private final Provider2<Context> contextProvider;
	private final Provider2<AppImageLoader> imageLoaderProvider;

	public DependencyProviderFactory(Provider2<Context> contextProvider, Provider2<AppImageLoader> imageLoaderProvider) {
		this.contextProvider = contextProvider;
		this.imageLoaderProvider = imageLoaderProvider;
	}

	@Override
	public Callback<?> get() {
		return provideInstance(contextProvider.get(), imageLoaderProvider.get());
	}

	public static DependencyProviderFactory create(
			Provider2<Context> contextProvider, Provider2<AppImageLoader> imageLoaderProvider) {
		return new DependencyProviderFactory(contextProvider, imageLoaderProvider);
	}

	public static Callback<?> provideInstance(
			Context context, AppImageLoader imageLoader) {
		// A null result from the module throws NullPointerException instead of being returned.
		return NullChecks.checkNotNullProvided(
				ServiceModule3.INSTANCE.provideStopImageAdapter(context, imageLoader));
	}
}
