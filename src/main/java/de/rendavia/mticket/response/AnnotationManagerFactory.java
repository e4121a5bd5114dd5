package de.rendavia.mticket.response;

/**
 * Factory that builds an AnnotationManager on every get() from the four injected providers. It
 * caches nothing between calls.
 */
public final class AnnotationManagerFactory implements TrackableResult<AnnotationManager<Object>> {
    private final yu2<MarkerRenderer<Object>> rendererProvider;
    private final yu2<CachedIconFactory<Object>> iconFactoryProvider;
    private final yu2<AlphaAnimator> alphaAnimatorProvider;
    private final yu2<MarkerAnimator> markerAnimatorProvider;

    public AnnotationManagerFactory(yu2<MarkerRenderer<Object>> rendererProvider, yu2<CachedIconFactory<Object>> iconFactoryProvider, yu2<AlphaAnimator> alphaAnimatorProvider, yu2<MarkerAnimator> markerAnimatorProvider) {
        this.rendererProvider = rendererProvider;
        this.iconFactoryProvider = iconFactoryProvider;
        this.alphaAnimatorProvider = alphaAnimatorProvider;
        this.markerAnimatorProvider = markerAnimatorProvider;
    }

    public static AnnotationManagerFactory create(yu2<MarkerRenderer<Object>> rendererProvider, yu2<CachedIconFactory<Object>> iconFactoryProvider, yu2<AlphaAnimator> alphaAnimatorProvider, yu2<MarkerAnimator> markerAnimatorProvider) {
        return new AnnotationManagerFactory(rendererProvider, iconFactoryProvider, alphaAnimatorProvider, markerAnimatorProvider);
    }

    /**
     * Static form for callers that already hold the dependencies. The result of
     * MapComponentFactory goes through zr2.d before it is returned.
     */
    public static AnnotationManager<Object> provideResponse(MarkerRenderer<Object> renderer, CachedIconFactory<Object> iconFactory,
                                                             AlphaAnimator alphaAnimator, MarkerAnimator markerAnimator) {
        return zr2.d(MapComponentFactory.INSTANCE.createAnnotationManager(renderer, iconFactory, alphaAnimator, markerAnimator));
    }

    @Override
    public AnnotationManager<Object> get() {
        // Each call reads all four providers again, in the order of the parameters.
        return provideResponse(this.rendererProvider.get(), this.iconFactoryProvider.get(), this.alphaAnimatorProvider.get(), this.markerAnimatorProvider.get());
    }
}
