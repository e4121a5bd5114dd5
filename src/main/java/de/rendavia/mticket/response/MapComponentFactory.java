package de.rendavia.mticket.response;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.vallato.core.model.AppInfo;
import com.vallato.map.MapProvider;

import java.util.Set;

/**
 * Stateless singleton that builds the map's marker, icon, info window and controller pieces so
 * their wiring lives in one place.
 */
public final class MapComponentFactory {
    public static final MapComponentFactory INSTANCE = new MapComponentFactory();

    private MapComponentFactory() {
    }

    public final CachedIconFactory<Object> createAnnotationIconFactory(MarkerRenderer<Object> model, Dispatcher defaultDispatcher, IconFactory iconFactory, KeyValueStore iconCache, ClusterIconCache clusterIconCache) {
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(defaultDispatcher, "defaultDispatcher");
        Intrinsics.checkNotNullParameter(iconFactory, "iconFactory");
        Intrinsics.checkNotNullParameter(iconCache, "iconCache");
        Intrinsics.checkNotNullParameter(clusterIconCache, "clusterIconCache");
        return new CachedIconFactory<>(model, defaultDispatcher, iconFactory, iconCache, clusterIconCache);
    }

    /**
     * The model and icon factory passed here should be the same instances used by
     * createAnnotationIconFactory, so icons and annotations agree.
     */
    public final AnnotationManager<Object> createAnnotationManager(MarkerRenderer<Object> model, CachedIconFactory<Object> annotationIconFactory, AlphaAnimator alphaAnimator, ApiConfig positionAnimator) {
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(annotationIconFactory, "annotationIconFactory");
        Intrinsics.checkNotNullParameter(alphaAnimator, "alphaAnimator");
        Intrinsics.checkNotNullParameter(positionAnimator, "positionAnimator");
        return new AnnotationManager<>(model, annotationIconFactory, alphaAnimator, positionAnimator);
    }

    /**
     * Combines all registered icon delegates into one model; the set's iteration order is whatever
     * the given Set provides.
     */
    public final MarkerRenderer<Object> createModel(Set<Callback<?>> delegates) {
        Intrinsics.checkNotNullParameter(delegates, "delegates");
        return new DelegatingModelAdapter(delegates);
    }

    public final Callback<?> createAppIconDelegate(Context context, AppInfo appInfo) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appInfo, "appInfo");
        return new AppIconDelegate(context, appInfo);
    }

    public final Callback<?> createStopIconDelegate(ClientConfig stopMapIconArtist) {
        Intrinsics.checkNotNullParameter(stopMapIconArtist, "stopMapIconArtist");
        return new StopMarkerRenderer(stopMapIconArtist);
    }

    /**
     * The image loader is adapted to a callback-style loader before the controller receives it.
     */
    public final InfoWindowController<Object> createInfoWindowController(MarkerRenderer<Object> model, AnnotationManager<Object> annotationManager, Presenter imageLoader) {
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(annotationManager, "annotationManager");
        Intrinsics.checkNotNullParameter(imageLoader, "imageLoader");
        return new InfoWindowController<>(model, annotationManager, ImageLoadersKt.toCallbackLoader(imageLoader));
    }

    /**
     * The map style is always CUSTOM here; callers cannot choose another style through this
     * factory.
     */
    public final MapController<Object> createMapPresenter(AppCompatActivity activity, AnnotationManager<Object> annotationManager, InfoWindowController<Object> infoWindowController, TicketStore permissionLauncher) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(annotationManager, "annotationManager");
        Intrinsics.checkNotNullParameter(infoWindowController, "infoWindowController");
        Intrinsics.checkNotNullParameter(permissionLauncher, "permissionLauncher");
        return new MapController<>(activity, MapProvider.MapStyle.CUSTOM, annotationManager, infoWindowController, permissionLauncher);
    }

    /**
     * Returns a shared singleton rather than a new delegate, as do the empty and hidden delegate
     * methods.
     */
    public final Callback<?> createDefaultIconDelegate() {
        return DefaultIconDelegate.INSTANCE;
    }

    /**
     * The image loader is adapted to a bitmap loader for drawing stop icons.
     */
    public final ClientConfig createStopMapIconArtist(Context context, Presenter appImageLoader) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appImageLoader, "appImageLoader");
        return new ClientConfig(context, ImageLoadersKt.toBitmapLoader(appImageLoader));
    }

    public final Callback<?> createStopDelegate(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return new StopDelegate(context);
    }

    public final Callback<?> createLocationIconDelegate(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return new LocationIconDelegate(context);
    }

    public final Callback<?> createEmptyIconDelegate() {
        return EmptyIconDelegate.INSTANCE;
    }

    public final Callback<?> createRouteIconDelegate(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return new RouteIconDelegate(context);
    }

    public final Callback<?> createDirectionIconDelegate(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return new DirectionIconDelegate(context);
    }

    public final Callback<?> createHiddenIconDelegate() {
        return HiddenIconDelegate.INSTANCE;
    }
}
