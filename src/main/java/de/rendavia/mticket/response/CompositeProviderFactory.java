/*
 * Supplies UserSync instances. The static create builds the factory from an AccountService
 * provider and a UserSession provider. Each get call asks both providers again and passes their
 * results to provideInstance, which constructs a new UserSync, so no instance is kept here.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;

public final class CompositeProviderFactory implements TrackableResult<UserSync> {
    private final Provider<AccountService> repositoryProvider;
    private final Provider<UserSession> settingsProvider;

    public CompositeProviderFactory(Provider<AccountService> repositoryProvider, Provider<UserSession> settingsProvider) {
        this.repositoryProvider = repositoryProvider;
        this.settingsProvider = settingsProvider;
    }

    public static CompositeProviderFactory create(Provider<AccountService> repositoryProvider, Provider<UserSession> settingsProvider) {
        return new CompositeProviderFactory(repositoryProvider, settingsProvider);
    }

    public static UserSync provideInstance(AccountService repository, UserSession settings) {
        return new UserSync(repository, settings);
    }

    @Override
    public UserSync get() {
        return provideInstance(repositoryProvider.get(), settingsProvider.get());
    }
}
