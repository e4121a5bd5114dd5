/*
 * Supplies AnnotationManager instances for injection. Each get() pulls a renderer, an icon factory
 * and two animators from their providers and passes them to the static provideResponse. That
 * method asks MapComponentFactory.INSTANCE to build the manager and rejects a null result through
 * Preconditions. The factory caches nothing, so every get() calls all four providers and
 * createAnnotationManager again.
 */
package de.rendavia.mticket.response;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AnnotationManagerFactory implements TrackableResult<AnnotationManager<Object>> {
    private final Provider<MarkerRenderer<Object>> rendererProvider;
    private final Provider<CachedIconFactory<Object>> iconFactoryProvider;
    private final Provider<AlphaAnimator> alphaAnimatorProvider;
    private final Provider<MarkerAnimator> markerAnimatorProvider;

    public AnnotationManagerFactory(Provider<MarkerRenderer<Object>> rendererProvider, Provider<CachedIconFactory<Object>> iconFactoryProvider, Provider<AlphaAnimator> alphaAnimatorProvider, Provider<MarkerAnimator> markerAnimatorProvider) {
        this.rendererProvider = rendererProvider;
        this.iconFactoryProvider = iconFactoryProvider;
        this.alphaAnimatorProvider = alphaAnimatorProvider;
        this.markerAnimatorProvider = markerAnimatorProvider;
    }

    /**
     * Equivalent to the constructor: it only stores the providers and calls none of them, so no
     * dependency is resolved until get().
     */
    public static AnnotationManagerFactory create(Provider<MarkerRenderer<Object>> rendererProvider, Provider<CachedIconFactory<Object>> iconFactoryProvider, Provider<AlphaAnimator> alphaAnimatorProvider, Provider<MarkerAnimator> markerAnimatorProvider) {
        return new AnnotationManagerFactory(rendererProvider, iconFactoryProvider, alphaAnimatorProvider, markerAnimatorProvider);
    }

    /**
     * Static form for callers that already hold the dependencies. The result of
     * MapComponentFactory goes through Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static AnnotationManager<Object> provideResponse(MarkerRenderer<Object> renderer, CachedIconFactory<Object> iconFactory,
                                                             AlphaAnimator alphaAnimator, MarkerAnimator markerAnimator) {
        return Preconditions.checkNotNullFromProvides(MapComponentFactory.INSTANCE.createAnnotationManager(renderer, iconFactory, alphaAnimator, markerAnimator));
    }

    @Override
    public AnnotationManager<Object> get() {
        // Dependencies are fetched in renderer, icon factory, alpha animator, marker animator
        // order, which matches the parameter order of provideResponse.
        return provideResponse(this.rendererProvider.get(), this.iconFactoryProvider.get(), this.alphaAnimatorProvider.get(), this.markerAnimatorProvider.get());
    }
}
