package de.rendavia.mticket.response;

/**
 * Factory creating a new UserSync from the account service and session providers on every get
 * call.
 */
public final class CompositeProviderFactory implements TrackableResult<UserSync> {
    private final Provider3<AccountService> repositoryProvider;
    private final Provider3<UserSession> settingsProvider;

    public CompositeProviderFactory(Provider3<AccountService> repositoryProvider, Provider3<UserSession> settingsProvider) {
        this.repositoryProvider = repositoryProvider;
        this.settingsProvider = settingsProvider;
    }

    public static CompositeProviderFactory create(Provider3<AccountService> repositoryProvider, Provider3<UserSession> settingsProvider) {
        return new CompositeProviderFactory(repositoryProvider, settingsProvider);
    }

    /**
     * Each call builds a fresh instance; nothing is cached here.
     */
    public static UserSync provideInstance(AccountService repository, UserSession settings) {
        return new UserSync(repository, settings);
    }

    @Override
    public UserSync get() {
        return provideInstance(repositoryProvider.get(), settingsProvider.get());
    }
}
