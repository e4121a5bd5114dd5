/*
 * Provider that builds an UpdateInfoService from a context and an AssetPackSizeCalculator,
 * creating a new service on each get call.
 */
package de.rendavia.mticket.response;

import android.content.Context;

public final class UpdateInfoTaskFactory implements Provider {
    private final Provider<Context> contextProvider;
    private final Provider<AssetPackSizeCalculator> stateProvider;

    public UpdateInfoTaskFactory(Provider<Context> contextProvider, Provider<AssetPackSizeCalculator> stateProvider) {
        this.contextProvider = contextProvider;
        this.stateProvider = stateProvider;
    }

    @Override
    public final Object get() {
        // The cast requires contextProvider to be a ContextProvider; any other Provider makes get
        // throw ClassCastException.
        Context context = (Context) ((ContextProvider) this.contextProvider).get();
        Object stateProvider = this.stateProvider.get();
        AssetPackSizeCalculator state = (AssetPackSizeCalculator) stateProvider;
        return new UpdateInfoService(context, state);
    }
}
