/*
 * Builds a StatusRepository for Dagger-style injection. The factory keeps providers for a Context,
 * a Moshi instance and a UserSession. On each get() it reads all three and passes them to
 * StatusModule.INSTANCE.provideStatusRepository. provideInstance wraps the result in Dagger's
 * non-null check, so a null from the module fails at once. create only calls the constructor.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;
import android.content.Context;
import dagger.internal.Preconditions;

public final class ApiServiceFactory2 implements TrackableResult<StatusRepository> {
    private final Provider<Context> context;
    private final Provider<com.squareup.moshi.Moshi> moshi;
    private final Provider<UserSession> userSession;

    public ApiServiceFactory2(Provider<Context> context, Provider<com.squareup.moshi.Moshi> moshi, Provider<UserSession> userSession) {
        this.context = context;
        this.moshi = moshi;
        this.userSession = userSession;
    }

    public static ApiServiceFactory2 create(Provider<Context> context, Provider<com.squareup.moshi.Moshi> moshi, Provider<UserSession> userSession) {
        return new ApiServiceFactory2(context, moshi, userSession);
    }

    public static StatusRepository provideInstance(Context context, com.squareup.moshi.Moshi moshi, UserSession userSession) {
        return Preconditions.checkNotNullFromProvides(StatusModule.INSTANCE.provideStatusRepository(context, moshi, userSession));
    }

    @Override
    public StatusRepository get() {
        // Each call asks all three providers again; whether the same objects come back depends on
        // how those providers are scoped.
        return provideInstance(context.get(), moshi.get(), userSession.get());
    }
}
