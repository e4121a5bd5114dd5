/*
 * A stateless singleton holding factory methods for the ticket search graph. Retrofit yields the
 * TransitTicketApi, which in turn feeds the TicketSearchController. The other methods wrap their
 * dependencies into a router, an active tickets controller and ticket routing. Each method
 * null-checks its arguments and builds a new object per call, except provideRouterFactory, which
 * returns whatever RouterFactories.create gives.
 */
package de.rendavia.mticket.response;

import androidx.compose.runtime.internal.StabilityInferred;
import retrofit2.Retrofit;

@StabilityInferred(parameters = 0)
public final class TicketSearchModule {
    public static final TicketSearchModule INSTANCE = new TicketSearchModule();

    private TicketSearchModule() {
    }

    public final RouterFactory provideRouterFactory() {
        return RouterFactories.create();
    }

    public final DeepLinkHandler2 createRouter(ActionRegistry router) {
        Intrinsics.checkNotNullParameter(router, "router");
        // The ActionRegistry is wrapped in a RouterIntentHandler and exposed as a
        // DeepLinkHandler2.
        return new RouterIntentHandler(router);
    }

    public final TicketSearchController createTicketSearchController(TransitTicketApi ticketSearchService) {
        Intrinsics.checkNotNullParameter(ticketSearchService, "ticketSearchService");
        return new TicketSearchController(ticketSearchService);
    }

    public final TransitTicketApi createTicketSearchService(Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        // Retrofit builds an implementation of the interface from its annotations; the next check
        // asserts a non-null result before the cast.
        Object service = retrofit.create(TransitTicketApi.class);
        Intrinsics.checkNotNullExpressionValue(service, "retrofit.create(TicketSearchService::class.java)");
        return (TransitTicketApi) service;
    }

    public final ScreenContent<?> createTicketsFragmentFactory(TicketsManager manager, TicketsStore store, AppImageLoader appImageLoader, CompositeNavigator navigator, TicketNavigationHost ticketsFragmentFactory, BookingTimeController timeController) {
        Intrinsics.checkNotNullParameter(manager, "manager");
        Intrinsics.checkNotNullParameter(store, "store");
        Intrinsics.checkNotNullParameter(appImageLoader, "appImageLoader");
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        Intrinsics.checkNotNullParameter(ticketsFragmentFactory, "ticketsFragmentFactory");
        Intrinsics.checkNotNullParameter(timeController, "timeController");
        // The constructor takes timeController before ticketsFragmentFactory, the reverse of this
        // method's parameter order, so keep the arguments matched when editing.
        return new ActiveTicketsController(manager, store, appImageLoader, navigator, timeController, ticketsFragmentFactory);
    }

    public final StationStore createTicketsNavigator(CompositeNavigator navigator, TicketsStore ticketsStore, TicketNavigationHost ticketsFactory) {
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        Intrinsics.checkNotNullParameter(ticketsStore, "ticketsStore");
        Intrinsics.checkNotNullParameter(ticketsFactory, "ticketsFactory");
        // The navigator, store and host go into a TicketsRouting that is exposed as a
        // StationStore.
        return new TicketsRouting(navigator, ticketsStore, ticketsFactory);
    }
}
