/*
 * Singleton module with one provider method per remote-config value: app update, kill switch,
 * business URL and new integrations. Each method builds a new object from the Moshi instance it
 * receives on every call.
 */
package de.rendavia.mticket.response;

import com.squareup.moshi.Moshi;
import com.vallato.remoteconfig.value.AppUpdate;
import com.vallato.remoteconfig.value.KillSwitch;
import com.vallato.remoteconfig.value.NewIntegrations;
import com.vallato.remoteconfig.value.TrafiForBusinessUrl;

public final class RemoteConfigModule {
    public static final RemoteConfigModule INSTANCE = new RemoteConfigModule();

    private RemoteConfigModule() {
    }

    public final AppUpdate provideAppUpdate(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        return new AppUpdate(moshi);
    }

    public final KillSwitch provideKillSwitch(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        return new KillSwitch(moshi);
    }

    public final TrafiForBusinessUrl provideTrafiForBusinessUrl(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        return new TrafiForBusinessUrl(moshi);
    }

    public final NewIntegrations provideNewIntegrations(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        return new NewIntegrations(moshi);
    }
}
