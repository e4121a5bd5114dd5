/*
 * Dagger-style factory that produces a MapController from an activity, an AnnotationManager, an
 * InfoWindowController and a TicketStore. No provider is queried until get(). On each call, get()
 * takes a value from every provider and passes the four values to provideInstance. provideInstance
 * builds the controller through MapComponentFactory.INSTANCE.createMapPresenter.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;
import androidx.appcompat.app.AppCompatActivity;
import dagger.internal.Preconditions;

public final class MapControllerFactory implements TrackableResult<MapController<Object>> {
    private final Provider<AppCompatActivity> activityProvider;
    private final Provider<AnnotationManager<Object>> navigatorProvider;
    private final Provider<InfoWindowController<Object>> registryProvider;
    private final Provider<TicketStore> settingsProvider;

    public MapControllerFactory(Provider<AppCompatActivity> activityProvider, Provider<AnnotationManager<Object>> navigatorProvider, Provider<InfoWindowController<Object>> registryProvider, Provider<TicketStore> settingsProvider) {
        this.activityProvider = activityProvider;
        this.navigatorProvider = navigatorProvider;
        this.registryProvider = registryProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public MapController<Object> get() {
        // The providers are asked again on every call, so each get() builds through
        // createMapPresenter once more.
        return provideInstance(this.activityProvider.get(), this.navigatorProvider.get(), this.registryProvider.get(), this.settingsProvider.get());
    }

    public static MapControllerFactory create(Provider<AppCompatActivity> activityProvider, Provider<AnnotationManager<Object>> navigatorProvider, Provider<InfoWindowController<Object>> registryProvider, Provider<TicketStore> settingsProvider) {
        // Does the same as the constructor. It stores the providers without resolving them.
        return new MapControllerFactory(activityProvider, navigatorProvider, registryProvider, settingsProvider);
    }

    public static MapController<Object> provideInstance(AppCompatActivity appCompatActivity, AnnotationManager<Object> annotationManager, InfoWindowController<Object> componentRegistry, TicketStore permissionListeners) {
        // checkNotNullFromProvides throws NullPointerException if createMapPresenter returns null,
        // so this method never returns null.
        return Preconditions.checkNotNullFromProvides(MapComponentFactory.INSTANCE.createMapPresenter(appCompatActivity, annotationManager, componentRegistry, permissionListeners));
    }
}
