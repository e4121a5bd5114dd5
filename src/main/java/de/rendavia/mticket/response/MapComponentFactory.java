/*
 * Singleton factory that builds and wires the map screen's parts. createModel combines a set of
 * MapIconDelegates into a MarkerRenderer model. That model feeds the CachedIconFactory, the
 * AnnotationManager, which also takes the icon factory, and the InfoWindowController. The
 * MapController then takes the manager and the info window. Each step takes objects from earlier
 * steps as arguments, so they must be built in that order. Every method checks any arguments it
 * has for null and returns a new object. The exceptions are createDefaultIconDelegate,
 * createEmptyIconDelegate and createHiddenIconDelegate, which return shared INSTANCE objects.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.hardware.SensorManager;

import androidx.appcompat.app.AppCompatActivity;

import com.vallato.core.model.AppInfo;
import com.vallato.map.MapProvider;
import com.vallato.map.bearing.BearingSensor;

import java.util.Set;

public final class MapComponentFactory {
    /**
     * The private constructor makes this field the only instance.
     */
    public static final MapComponentFactory INSTANCE = new MapComponentFactory();

    private MapComponentFactory() {
    }

    /**
     * The model given here is typed like the one createModel returns. The same
     * MarkerRenderer<Object> type is expected by createAnnotationManager and
     * createInfoWindowController.
     */
    public final CachedIconFactory<Object> createAnnotationIconFactory(MarkerRenderer<Object> model, kotlinx.coroutines.CoroutineDispatcher defaultDispatcher, IconFactory iconFactory, KeyValueStore iconCache, IconCache clusterIconCache) {
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(defaultDispatcher, "defaultDispatcher");
        Intrinsics.checkNotNullParameter(iconFactory, "iconFactory");
        Intrinsics.checkNotNullParameter(iconCache, "iconCache");
        Intrinsics.checkNotNullParameter(clusterIconCache, "clusterIconCache");
        return new CachedIconFactory<>(model, defaultDispatcher, iconFactory, iconCache, clusterIconCache);
    }

    public final AnnotationManager<Object> createAnnotationManager(MarkerRenderer<Object> model, CachedIconFactory<Object> annotationIconFactory, AlphaAnimator alphaAnimator, MarkerAnimator positionAnimator) {
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(annotationIconFactory, "annotationIconFactory");
        Intrinsics.checkNotNullParameter(alphaAnimator, "alphaAnimator");
        Intrinsics.checkNotNullParameter(positionAnimator, "positionAnimator");
        return new AnnotationManager<>(model, annotationIconFactory, alphaAnimator, positionAnimator);
    }

    /**
     * The set can hold any mix of the MapIconDelegate<?> values returned by the delegate methods
     * of this factory.
     */
    public final MarkerRenderer<Object> createModel(Set<MapIconDelegate<?>> delegates) {
        Intrinsics.checkNotNullParameter(delegates, "delegates");
        return new DelegatingModelAdapter(delegates);
    }

    public final MapIconDelegate<?> createAppIconDelegate(Context context, AppInfo appInfo) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appInfo, "appInfo");
        return new CityMarkerRenderer(context, appInfo);
    }

    /**
     * Needs the TypeIconRenderer from createStopMapIconArtist, so that renderer must be created
     * first.
     */
    public final MapIconDelegate<?> createStopIconDelegate(TypeIconRenderer stopMapIconArtist) {
        Intrinsics.checkNotNullParameter(stopMapIconArtist, "stopMapIconArtist");
        return new StopMarkerRenderer(stopMapIconArtist);
    }

    public final InfoWindowController<Object> createInfoWindowController(MarkerRenderer<Object> model, AnnotationManager<Object> annotationManager, AppImageLoader imageLoader) {
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(annotationManager, "annotationManager");
        Intrinsics.checkNotNullParameter(imageLoader, "imageLoader");
        // The image loader is adapted with ImageLoadersKt.toCallbackLoader here, whereas
        // createStopMapIconArtist adapts its loader with toBitmapLoader.
        return new InfoWindowController<>(model, annotationManager, ImageLoadersKt.toCallbackLoader(imageLoader));
    }

    public final MapController<Object> createMapPresenter(AppCompatActivity activity, AnnotationManager<Object> annotationManager, InfoWindowController<Object> infoWindowController, TicketStore permissionLauncher) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(annotationManager, "annotationManager");
        Intrinsics.checkNotNullParameter(infoWindowController, "infoWindowController");
        Intrinsics.checkNotNullParameter(permissionLauncher, "permissionLauncher");
        // The map style is fixed to MapProvider.MapStyle.CUSTOM, and the TicketStore argument is
        // passed in the permissionLauncher position.
        return new MapController<>(activity, MapProvider.MapStyle.CUSTOM, annotationManager, infoWindowController, permissionLauncher);
    }

    public final MapIconDelegate<?> createDefaultIconDelegate() {
        // Returns a shared singleton, so every caller gets the same object and any state it holds
        // is shared; the same holds for createEmptyIconDelegate and createHiddenIconDelegate.
        return MapPinRenderer.INSTANCE;
    }

    public final TypeIconRenderer createStopMapIconArtist(Context context, AppImageLoader appImageLoader) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appImageLoader, "appImageLoader");
        return new TypeIconRenderer(context, ImageLoadersKt.toBitmapLoader(appImageLoader));
    }

    public final MapIconDelegate<?> createStopDelegate(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return new StopDelegate(context);
    }

    public final MapIconDelegate<?> createLocationIconDelegate(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return new LocationIconDelegate(context);
    }

    public final MapIconDelegate<?> createEmptyIconDelegate() {
        return TripPointAnnotationDelegate.INSTANCE;
    }

    public final MapIconDelegate<?> createRouteIconDelegate(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return new RouteIconDelegate(context);
    }

    public final MapIconDelegate<?> createDirectionIconDelegate(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return new DirectionIconDelegate(context);
    }

    public final MapIconDelegate<?> createHiddenIconDelegate() {
        return RouteWaypointRenderer.INSTANCE;
    }

    /**
     * The compass of the user's heading; its sensors listen only while the activity is started.
     */
    public final BearingSensor createBearingSensor(AppCompatActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        return new BearingSensor((SensorManager) activity.getSystemService(Context.SENSOR_SERVICE), activity.getLifecycle());
    }
}
