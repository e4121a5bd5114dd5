package de.rendavia.mticket.response;

import android.content.Context;
import dagger.internal.Preconditions;

/**
 * Builds a StatusRepository from three providers. Nothing is cached here, so every get() resolves
 * the providers and asks StatusModule again.
 */
public final class ApiServiceFactory2 implements TrackableResult<StatusRepository> {
    private final Provider3<Context> context;
    private final Provider3<com.squareup.moshi.Moshi> moshi;
    private final Provider3<UserSession> userSession;

    public ApiServiceFactory2(Provider3<Context> context, Provider3<com.squareup.moshi.Moshi> moshi, Provider3<UserSession> userSession) {
        this.context = context;
        this.moshi = moshi;
        this.userSession = userSession;
    }

    public static ApiServiceFactory2 create(Provider3<Context> context, Provider3<com.squareup.moshi.Moshi> moshi, Provider3<UserSession> userSession) {
        return new ApiServiceFactory2(context, moshi, userSession);
    }

    public static StatusRepository provideInstance(Context context, com.squareup.moshi.Moshi moshi, UserSession userSession) {
        return Preconditions.checkNotNullFromProvides(StatusModule.INSTANCE.provideStatusRepository(context, moshi, userSession));
    }

    @Override
    public StatusRepository get() {
        // Resolves context, moshi and userSession in that order on each call.
        return provideInstance(context.get(), moshi.get(), userSession.get());
    }
}
