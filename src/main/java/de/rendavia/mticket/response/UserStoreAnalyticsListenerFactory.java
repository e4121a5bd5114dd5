package de.rendavia.mticket.response;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for UserStoreAnalyticsListener: each get() builds a new one from the providers' current
 * values.
 */
public final class UserStoreAnalyticsListenerFactory implements Factory<UserStoreAnalyticsListener> {
    private final Provider<UserSession> userSessionProvider;

    public UserStoreAnalyticsListenerFactory(Provider<UserSession> userSessionProvider) {
        this.userSessionProvider = userSessionProvider;
    }

    @Override
    public UserStoreAnalyticsListener get() {
        return newInstance(userSessionProvider.get());
    }

    public static UserStoreAnalyticsListenerFactory create(Provider<UserSession> userSessionProvider) {
        return new UserStoreAnalyticsListenerFactory(userSessionProvider);
    }

    public static UserStoreAnalyticsListener newInstance(UserSession userSession) {
        return new UserStoreAnalyticsListener(userSession);
    }
}
