/*
 * Singleton module that supplies the ticket API and the ticket store. provideTicketService and
 * provideTicketApi both ask Retrofit to generate a TicketsApi implementation, and Retrofit.create
 * builds a new proxy on each call. provideTicketRepository builds a TicketsStore from a context, a
 * Moshi instance and a user session.
 */
package de.rendavia.mticket.response;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;
import retrofit2.Retrofit;

@StabilityInferred(parameters = 0)
public final class TicketModule {
    public static final TicketModule INSTANCE = new TicketModule();

    private TicketModule() {
    }

    public final TicketsApi provideTicketService(Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        Object create = retrofit.create(TicketsApi.class);
        Intrinsics.checkNotNullExpressionValue(create, "retrofit.create(TicketService::class.java)");
        return (TicketsApi) create;
    }

    public final TicketsStore provideTicketRepository(Context context, com.squareup.moshi.Moshi moshi, UserSession userSession) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        Intrinsics.checkNotNullParameter(userSession, "userStore");
        // Each call creates a new TicketsStore. Whether one instance is shared depends on how the
        // injection graph scopes this provider.
        return new TicketsStore(context, moshi, userSession);
    }

    public final TicketsApi provideTicketApi(Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        Object create = retrofit.create(TicketsApi.class);
        Intrinsics.checkNotNullExpressionValue(create, "retrofit.create(TicketService::class.java)");
        return (TicketsApi) create;
    }
}
