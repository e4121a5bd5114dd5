/*
 * Singleton factory that wires the map's annotation manager and the controller built on top of it.
 */
package de.rendavia.mticket.response;

public final class MapAnnotationModule {
    public static final MapAnnotationModule instance = new MapAnnotationModule();

    private MapAnnotationModule() {
    }

    public final AnnotationManager<MapItemModel> createAnnotationManager(kotlinx.coroutines.CoroutineDispatcher dispatcherProvider, IconFactory iconFactory, KeyValueStore iconCache, IconCache clusterIconCache) {
        Intrinsics.f(dispatcherProvider, "defaultDispatcher");
        Intrinsics.f(iconFactory, "iconFactory");
        Intrinsics.f(iconCache, "iconCache");
        Intrinsics.f(clusterIconCache, "clusterIconCache");
        // The same ReticleRenderer instance is given to the cached icon factory and to the
        // annotation manager, so both render with one renderer.
        ReticleRenderer renderer = ReticleRenderer.INSTANCE;
        CachedIconFactory cachedIconFactory = new CachedIconFactory<>(renderer, dispatcherProvider, iconFactory, iconCache, clusterIconCache);
        return new AnnotationManager<>(renderer, cachedIconFactory, new AlphaAnimator(), new MarkerAnimator());
    }

    /**
     * Each call builds a new MapReticleController around the given manager.
     */
    public final MapReticleController createClusterManager(AnnotationManager<MapItemModel> annotationManager) {
        Intrinsics.f(annotationManager, "annotationManager");
        return new MapReticleController(annotationManager);
    }
}
