/*
 * Builds the KillSwitch for Dagger by passing the Moshi from its provider to RemoteConfigModule.
 * Both get() and outside callers reach the module through the static provideKillSwitch; create
 * only wraps the provider.
 */
package de.rendavia.mticket.response;

import com.squareup.moshi.Moshi;
import com.vallato.remoteconfig.value.KillSwitch;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for the KillSwitch that RemoteConfigModule.provideKillSwitch provides; each get() asks
 * the module again.
 */
public final class KillSwitchFactory implements Factory<KillSwitch> {
    private final Provider<Moshi> moshiProvider;

    public KillSwitchFactory(Provider<Moshi> moshiProvider) {
        this.moshiProvider = moshiProvider;
    }

    @Override
    public KillSwitch get() {
        return provideKillSwitch(moshiProvider.get());
    }

    public static KillSwitchFactory create(Provider<Moshi> moshiProvider) {
        return new KillSwitchFactory(moshiProvider);
    }

    public static KillSwitch provideKillSwitch(Moshi moshi) {
        // A null from the module throws in checkNotNullFromProvides instead of being handed on as
        // the KillSwitch.
        return Preconditions.checkNotNullFromProvides(RemoteConfigModule.INSTANCE.provideKillSwitch(moshi));
    }
}
