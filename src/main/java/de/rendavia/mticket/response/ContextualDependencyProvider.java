/*
 * Implements u45 by reading three other u45 sources on each a() call and constructing a new v45
 * from their values, so each call yields a fresh v45.
 */
package de.rendavia.mticket.response;

import android.content.Context;

public final class ContextualDependencyProvider implements u45 {
    private final u45<x65> appUpdateManagerProvider;
    private final u45<c15> listenerRegistryProvider;
    private final u45<Context> contextProvider;

    public ContextualDependencyProvider(
            u45<x65> appUpdateManagerProvider,
            u45<c15> listenerRegistryProvider,
            u45<Context> contextProvider) {
        this.appUpdateManagerProvider = appUpdateManagerProvider;
        this.listenerRegistryProvider = listenerRegistryProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object a() {
        Object appUpdateManager = appUpdateManagerProvider.a();
        c15 listenerRegistry = listenerRegistryProvider.a();
        // The context source is cast to t55 before its a() is called, so a constructor argument of
        // any other type fails here with ClassCastException.
        Context context = ((t55) contextProvider).a();
        // The first value is held as Object and is cast to x65 only at this point.
        return new v45((x65) appUpdateManager, listenerRegistry, context);
    }
}
