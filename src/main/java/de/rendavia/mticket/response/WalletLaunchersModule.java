/*
 * A dependency provider singleton. It supplies an empty wallet launcher set and builds a
 * WalletRouteRegistrar from the navigator and that set, returned as a StationStore.
 */
package de.rendavia.mticket.response;

import java.util.Set;

public final class WalletLaunchersModule {

    public static final WalletLaunchersModule INSTANCE = new WalletLaunchersModule();

    private WalletLaunchersModule() {
    }

    public final Set<FragmentFactory> provideWalletLaunchers() {
        return EmptySets.emptySetOf();
    }

    public final StationStore provideRouteRegistrar(CompositeNavigator navigator, Set<FragmentFactory> walletLaunchers) {
        Intrinsics.f(navigator, "navigator");
        Intrinsics.f(walletLaunchers, "walletLaunchers");
        // The registrar receives whatever launcher set is injected, which is empty unless another
        // provider contributes entries.
        return new WalletRouteRegistrar(navigator, walletLaunchers);
    }
}
