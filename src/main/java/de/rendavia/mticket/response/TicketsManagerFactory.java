/*
 * Dagger factory that keeps one provider per TicketsManager dependency. On each get() it pulls a
 * value from every provider and passes them to the manager's constructor in a fixed order. create
 * only calls the constructor, so both ways of building the factory hold the same seven providers.
 */
package de.rendavia.mticket.response;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds the tickets manager from the two ticket services, the ticket SDK's sync delegate, the
 * ticket store, the city manager, the user session and the account service.
 */
public final class TicketsManagerFactory implements Factory<TicketsManager> {
    /**
     * This and serviceProvider share the type TicketsApi, so they are told apart only by position.
     * Swapping them in the constructor, create or get would still compile but would wire the wrong
     * service.
     */
    private final Provider<TicketsApi> oneShotServiceProvider;
    private final Provider<TicketSyncDelegate> delegateProvider;
    private final Provider<TicketsApi> serviceProvider;
    private final Provider<TicketsStore> ticketStoreProvider;
    private final Provider<CityManager> cityManagerProvider;
    private final Provider<UserSession> userStoreProvider;
    private final Provider<AccountService> accountServiceProvider;

    /**
     * The parameter order must match create and the constructor of TicketsManager, since several
     * slots could accept the same provider.
     */
    public TicketsManagerFactory(Provider<TicketsApi> oneShotServiceProvider, Provider<TicketSyncDelegate> delegateProvider, Provider<TicketsApi> serviceProvider, Provider<TicketsStore> ticketStoreProvider, Provider<CityManager> cityManagerProvider, Provider<UserSession> userStoreProvider, Provider<AccountService> accountServiceProvider) {
        this.oneShotServiceProvider = oneShotServiceProvider;
        this.delegateProvider = delegateProvider;
        this.serviceProvider = serviceProvider;
        this.ticketStoreProvider = ticketStoreProvider;
        this.cityManagerProvider = cityManagerProvider;
        this.userStoreProvider = userStoreProvider;
        this.accountServiceProvider = accountServiceProvider;
    }

    public static TicketsManagerFactory create(Provider<TicketsApi> oneShotServiceProvider, Provider<TicketSyncDelegate> delegateProvider, Provider<TicketsApi> serviceProvider, Provider<TicketsStore> ticketStoreProvider, Provider<CityManager> cityManagerProvider, Provider<UserSession> userStoreProvider, Provider<AccountService> accountServiceProvider) {
        return new TicketsManagerFactory(oneShotServiceProvider, delegateProvider, serviceProvider, ticketStoreProvider, cityManagerProvider, userStoreProvider, accountServiceProvider);
    }

    @Override
    public TicketsManager get() {
        // Each call builds a new manager from freshly requested values, and this factory keeps no
        // instance of its own. The arguments follow the field order exactly.
        return new TicketsManager(oneShotServiceProvider.get(), delegateProvider.get(), serviceProvider.get(), ticketStoreProvider.get(), cityManagerProvider.get(), userStoreProvider.get(), accountServiceProvider.get());
    }
}
