/*
 * Keeps the application Context of whatever Context it is given, so the holder does not retain a
 * shorter-lived Context such as an Activity.
 */
package de.rendavia.mticket.response;

import android.content.Context;

public final class ApplicationContextHolder extends ContextHolderBase {
    private final Context appContext;

    public ApplicationContextHolder(Context appContext) {
        super();
        Intrinsics.g(appContext, "appContext");
        // When getApplicationContext() returns null, the passed Context itself is stored instead.
        if (appContext.getApplicationContext() != null) {
            appContext = appContext.getApplicationContext();
            Intrinsics.c(appContext, "appContext.applicationContext");
        }
        this.appContext = appContext;
    }

    public final Context getAppContext() {
        return appContext;
    }
}
