/*
 * Dagger factory for a MessageHandler built from an AppHandler. On each call, get takes a fresh
 * AppHandler from its provider and passes it to the static provideService, which delegates to
 * DependencyModule.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiServiceFactory implements Factory<MessageHandler> {
    private final Provider<AppHandler> clientProvider;

    public ApiServiceFactory(Provider<AppHandler> clientProvider) {
        this.clientProvider = clientProvider;
    }

    public static ApiServiceFactory create(Provider<AppHandler> clientProvider) {
        return new ApiServiceFactory(clientProvider);
    }

    public static MessageHandler provideService(AppHandler client) {
        // checkNotNullFromProvides throws if the module method returns null, so no caller ever
        // receives a null handler.
        return Preconditions.checkNotNullFromProvides(DependencyModule.INSTANCE.provideMessageHandler(client));
    }

    @Override
    public MessageHandler get() {
        return provideService(this.clientProvider.get());
    }
}
