/*
 * Registers a wallet navigation route that turns a destination into a fragment and navigates to
 * it. registerRoutes adds the handler only when at least one FragmentFactory was supplied. The
 * handler takes one factory via CollectionUtils.firstOrNull, asks it for a fragment, and passes
 * that fragment to navigateTo$default on the shared navigator. If no fragment comes back, the
 * handler throws IllegalArgumentException naming the destination.
 */
package de.rendavia.mticket.response;

import androidx.fragment.app.Fragment;

import java.util.Set;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class WalletRouteRegistrar implements StationStore {
    private final CompositeNavigator navigator;
    private final Set<FragmentFactory> walletLaunchers;

    final class WalletDestinationHandler extends Lambda<Action3> implements Function1<NavigationScreenKeys.Destination, Action3> {
        WalletDestinationHandler() {
            super(1);
        }

        public final Action3 invoke(NavigationScreenKeys.Destination destination) {
            Intrinsics.checkParameterNotNull(destination, "destination");
            FragmentFactory walletLauncher = CollectionUtils.firstOrNull(WalletRouteRegistrar.this.walletLaunchers);
            Fragment fragment = null;
            if (walletLauncher != null) {
                fragment = walletLauncher.createFragment(destination);
            }
            // A factory that returns null for this destination ends up here just like a missing
            // factory does, so an unsupported destination fails at navigation time.
            if (fragment == null) {
                throw new IllegalArgumentException(Intrinsics.concat("No such wallet supported: ", destination));
            }
            return HeadlessNavigator.Default.navigateTo$default(WalletRouteRegistrar.this.navigator, fragment, null, 2, null);
        }
    }

    public WalletRouteRegistrar(CompositeNavigator compositeNavigator, Set<FragmentFactory> set) {
        Intrinsics.checkParameterNotNull(compositeNavigator, "navigator");
        Intrinsics.checkParameterNotNull(set, "walletLaunchers");
        this.navigator = compositeNavigator;
        this.walletLaunchers = set;
    }

    @Override
    public void registerRoutes(ActionRegistry actionRegistry) {
        Intrinsics.checkParameterNotNull(actionRegistry, "router");
        // With an empty set the destination stays unregistered, rather than getting a handler that
        // could only throw.
        if (!this.walletLaunchers.isEmpty()) {
            actionRegistry.registerDestination(ClassNameFormatter.forClass(NavigationScreenKeys.Destination.class), new WalletDestinationHandler());
        }
    }
}
