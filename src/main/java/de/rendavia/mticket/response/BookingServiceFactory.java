/*
 * Produces ActivityCallbacks for dependency injection from four providers. Each get call asks the
 * map controller and navigator providers for their values right away. It passes the action
 * registry and region providers on unresolved, wrapped by DoubleCheck.asSingleton into Suppliers.
 * provideInstance does the construction through BindingFactory.INSTANCE.createMapBinding and can
 * also be called directly with ready values.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;
import com.vallato.core.model.Region;
import dagger.internal.Preconditions;

public final class BookingServiceFactory implements TrackableResult<ActivityCallbacks> {
    private final Provider<MapController<Object>> apiServiceProvider;
    private final Provider<CompositeNavigator> sessionProvider;
    private final Provider<ActionRegistry> settingsProvider;
    private final Provider<Region> userAccountServiceProvider;

    public BookingServiceFactory(Provider<MapController<Object>> apiServiceProvider, Provider<CompositeNavigator> sessionProvider, Provider<ActionRegistry> settingsProvider, Provider<Region> userAccountServiceProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.sessionProvider = sessionProvider;
        this.settingsProvider = settingsProvider;
        this.userAccountServiceProvider = userAccountServiceProvider;
    }

    public static BookingServiceFactory create(Provider<MapController<Object>> apiServiceProvider, Provider<CompositeNavigator> sessionProvider, Provider<ActionRegistry> settingsProvider, Provider<Region> userAccountServiceProvider) {
        return new BookingServiceFactory(apiServiceProvider, sessionProvider, settingsProvider, userAccountServiceProvider);
    }

    public static ActivityCallbacks provideInstance(MapController<Object> mapController, CompositeNavigator navigator, Supplier<ActionRegistry> actionRegistry, Supplier<Region> region) {
        // Dagger's checkNotNullFromProvides throws a NullPointerException if createMapBinding
        // returns null, so no caller ever receives null from here.
        return Preconditions.checkNotNullFromProvides(BindingFactory.INSTANCE.createMapBinding(mapController, navigator, actionRegistry, region));
    }

    @Override
    public ActivityCallbacks get() {
        // New asSingleton wrappers are made on every get, so two results of this factory do not
        // share them.
        return BookingServiceFactory.provideInstance(this.apiServiceProvider.get(), this.sessionProvider.get(), DoubleCheck.asSingleton(this.settingsProvider), DoubleCheck.asSingleton(this.userAccountServiceProvider));
    }
}
