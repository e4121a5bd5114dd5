package de.rendavia.mticket.response;

import androidx.appcompat.app.AppCompatActivity;
import dagger.internal.Preconditions;

/**
 * Each get() resolves all four providers and builds the controller; nothing is cached here.
 */
public final class MapControllerFactory implements TrackableResult<MapController<Object>> {
    private final Provider3<AppCompatActivity> activityProvider;
    private final Provider3<AnnotationManager<Object>> navigatorProvider;
    private final Provider3<ComponentRegistry<Object>> registryProvider;
    private final Provider3<PermissionListeners> settingsProvider;

    public MapControllerFactory(Provider3<AppCompatActivity> activityProvider, Provider3<AnnotationManager<Object>> navigatorProvider, Provider3<ComponentRegistry<Object>> registryProvider, Provider3<PermissionListeners> settingsProvider) {
        this.activityProvider = activityProvider;
        this.navigatorProvider = navigatorProvider;
        this.registryProvider = registryProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public MapController<Object> get() {
        // Providers are resolved on every call, in the order activity, navigator, registry,
        // settings.
        return provideInstance(this.activityProvider.get(), this.navigatorProvider.get(), this.registryProvider.get(), this.settingsProvider.get());
    }

    /**
     * Equivalent to the constructor. provideInstance can be used directly when the four
     * dependencies are already at hand.
     */
    public static MapControllerFactory create(Provider3<AppCompatActivity> activityProvider, Provider3<AnnotationManager<Object>> navigatorProvider, Provider3<ComponentRegistry<Object>> registryProvider, Provider3<PermissionListeners> settingsProvider) {
        return new MapControllerFactory(activityProvider, navigatorProvider, registryProvider, settingsProvider);
    }

    public static MapController<Object> provideInstance(AppCompatActivity appCompatActivity, AnnotationManager<Object> annotationManager, ComponentRegistry<Object> componentRegistry, PermissionListeners permissionListeners) {
        return Preconditions.checkNotNullFromProvides(MapComponentFactory.INSTANCE.createMapPresenter(appCompatActivity, annotationManager, componentRegistry, permissionListeners));
    }
}
