/*
 * Builds the push message handler: provideHandler passes both arguments, with their names, to
 * Intrinsics.checkNotNullParameter and then returns a new PushMessageHandler made from them, so
 * each call yields a fresh handler.
 */
package de.rendavia.mticket.response;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;

import com.vallato.core.model.AppInfo;

/**
 * The module of the handler of the app's general push messages.
 */
@StabilityInferred(parameters = 0)
public final class PushModule {
    public static final PushModule INSTANCE = new PushModule();

    private PushModule() {
    }

    public final PushMessageHandler provideHandler(Context context, AppInfo appInfo) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appInfo, "appInfo");
        return new PushMessageHandler(context, appInfo);
    }
}
