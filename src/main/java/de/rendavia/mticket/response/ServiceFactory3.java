/*
 * A single Function0 that builds one of four objects, chosen by the constructor that created it.
 * The array parameter is never read and only picks the overload, so null can be passed, as
 * createWithContext does. provide() calls the wrapped function on each call. It returns either the
 * PlayAppUpdateManager that the function yields or a new ContextService, AssetPackSizeCalculator
 * or SplitInstallInfoProvider built around the supplied Context.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import kotlin.jvm.functions.Function0;

public final class ServiceFactory3 implements Function0 {
    // Selects which object provide() builds; set by the chosen constructor
    private final int providerType;
    private final Function0 provider;

    /**
     * Type 0: provide() returns the manager itself after a null check.
     */
    public ServiceFactory3(Function0<PlayAppUpdateManager> provider) {
        this.providerType = 0;
        this.provider = provider;
    }

    public ServiceFactory3(Function0<Context> provider, byte[] marker) {
        this.providerType = 1;
        this.provider = provider;
    }

    public ServiceFactory3(Function0<Context> provider, char[] marker) {
        this.providerType = 2;
        this.provider = provider;
    }

    public ServiceFactory3(Function0<Context> provider, short[] marker) {
        this.providerType = 3;
        this.provider = provider;
    }

    public static ServiceFactory3 createWithContext(Function0<Context> contextProvider) {
        // The short[] cast selects the type 3 constructor, so provide() builds a
        // SplitInstallInfoProvider.
        return new ServiceFactory3(contextProvider, (short[]) null);
    }

    @Override
    public final Object provide() {
        switch (this.providerType) {
            case 0:
                PlayAppUpdateManager playAppUpdateManager = (PlayAppUpdateManager) this.provider.provide();
                Intrinsics.checkNotNull(playAppUpdateManager);
                return playAppUpdateManager;
            case 1:
                Context context = ((ContextProvider) this.provider).provide();
                return new ContextService(context);
            case 2:
                Context context2 = ((ContextProvider) this.provider).provide();
                return new AssetPackSizeCalculator(context2);
            // Any type other than 0, 1 and 2 lands here; the constructors set only 3.
            default:
                Context context3 = (Context) this.provider.provide();
                return new SplitInstallInfoProvider(context3);
        }
    }
}
