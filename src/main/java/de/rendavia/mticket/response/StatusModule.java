/*
 * Singleton module that builds the StatusRepository from a Context, a Moshi instance and the
 * UserSession, checking each argument for null first.
 */
package de.rendavia.mticket.response;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;

import com.squareup.moshi.Moshi;

/**
 * The module of the shared-vehicle booking store, kept on the device per signed-in user.
 */
@StabilityInferred(parameters = 0)
public final class StatusModule {
    public static final StatusModule INSTANCE = new StatusModule();

    private StatusModule() {
    }

    /**
     * Each call constructs a new StatusRepository; nothing here keeps or reuses one.
     */
    public final StatusRepository provideStatusRepository(Context context, Moshi moshi, UserSession userSession) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        Intrinsics.checkNotNullParameter(userSession, "userSession");
        return new StatusRepository(context, moshi, userSession);
    }
}
