/*
 * Factory that builds a StationStore from a Navigator and a set of WalletLauncher values. On every
 * get() it reads both providers again and passes the values to
 * WalletLaunchersModule.INSTANCE.createWalletLauncher.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;
import java.util.Set;
import dagger.internal.Preconditions;

public final class HttpClientProvider2 implements TrackableResult<StationStore> {
    private final Provider<Set<WalletLauncher>> interceptorsProvider;
    private final Provider<Navigator> repositoryProvider;

    public HttpClientProvider2(Provider<Navigator> provider3, Provider<Set<WalletLauncher>> provider32) {
        this.repositoryProvider = provider3;
        this.interceptorsProvider = provider32;
    }

    public static HttpClientProvider2 create(Provider<Navigator> provider3, Provider<Set<WalletLauncher>> provider32) {
        return new HttpClientProvider2(provider3, provider32);
    }

    public static StationStore provideInstance(Navigator navigator, Set<WalletLauncher> set) {
        // If the module method returns null, checkNotNullFromProvides throws instead of returning
        // it.
        return Preconditions.checkNotNullFromProvides(WalletLaunchersModule.INSTANCE.createWalletLauncher(navigator, set));
    }

    @Override
    public StationStore get() {
        return provideInstance(this.repositoryProvider.get(), this.interceptorsProvider.get());
    }
}
