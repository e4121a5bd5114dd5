/*
 * Singleton module whose one method builds a TermsConfigStore from the context, the Moshi instance
 * and the app info.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import com.squareup.moshi.Moshi;
import com.vallato.core.model.AppInfo;

/**
 * Provides the store of the terms and region configuration the backend sends.
 */
public final class NetworkConfigModule {
    public static final NetworkConfigModule INSTANCE = new NetworkConfigModule();

    private NetworkConfigModule() {
    }

    /**
     * Each call constructs a new store; any sharing of one instance has to come from how the
     * caller scopes this binding.
     */
    public final TermsConfigStore createNetworkConfig(Context context, Moshi moshi, AppInfo appInfo) {
        // These checks throw before the store is built if any argument is null.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        Intrinsics.checkNotNullParameter(appInfo, "appInfo");
        return new TermsConfigStore(context, moshi, appInfo);
    }
}
