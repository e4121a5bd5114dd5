package de.rendavia.mticket.response;

import android.content.Context;

public final class ApplicationContextHolder extends ContextHolderBase {
    private final Context appContext;

    /**
     * Keeps the application context when one exists; otherwise the given context is stored as it
     * is.
     */
    public ApplicationContextHolder(Context appContext) {
        super();
        bj1.g(appContext, "appContext");
        if (appContext.getApplicationContext() != null) {
            appContext = appContext.getApplicationContext();
            bj1.c(appContext, "appContext.applicationContext");
        }
        this.appContext = appContext;
    }

    public final Context getAppContext() {
        return appContext;
    }
}
