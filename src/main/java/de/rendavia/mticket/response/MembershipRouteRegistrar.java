/*
 * Registers the navigation route for membership screens. From the injected set of tab providers it
 * keeps those that declare a membership type. If any remain, it installs a handler that, for each
 * Membership destination, picks the first provider whose type equals the destination's membership
 * type, builds its fragment and hands it to the navigator. When no provider declares a type, no
 * route is registered.
 */
package de.rendavia.mticket.response;

import androidx.fragment.app.Fragment;

import com.vallato.core.model.MembershipType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class MembershipRouteRegistrar implements StationStore {
    private final CompositeNavigator navigator;
    private final Set<MembershipTabProvider> membershipLaunchers;

    public MembershipRouteRegistrar(CompositeNavigator navigator, Set<MembershipTabProvider> membershipLaunchers) {
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        Intrinsics.checkNotNullParameter(membershipLaunchers, "membershipLaunchers");
        this.navigator = navigator;
        this.membershipLaunchers = membershipLaunchers;
    }

    @Override
    public void registerRoutes(ActionRegistry actionRegistry) {
        Intrinsics.checkNotNullParameter(actionRegistry, "router");
        Iterable launchers = this.membershipLaunchers;
        Collection supported = new ArrayList();

        // Only launchers that declare a membership type can be routed to
        for (Object element : launchers) {
            if (((MembershipTabProvider) element).membershipType() != null) {
                supported.add(element);
            }
        }

        List supportedLaunchers = (List) supported;
        // With no supported provider the handler is never installed, so this registrar leaves
        // Membership destinations alone instead of registering a route that could only fail.
        if (!supportedLaunchers.isEmpty()) {
            actionRegistry.registerDestination(ClassNameFormatter.kotlinClassFor(NavigationScreenKeys.Membership.class), (destination) -> {
                Intrinsics.checkNotNullParameter(destination, "destination");
                MembershipType membershipType = destination.getMembership().getType();
                Iterator iterator = supportedLaunchers.iterator();

                Object match;
                while (true) {
                    if (!iterator.hasNext()) {
                        match = null;
                        break;
                    }

                    Object element = iterator.next();
                    // Types are compared by identity. If several providers declare the same type,
                    // the first one in the set's iteration order wins.
                    if (((MembershipTabProvider) element).membershipType() == membershipType) {
                        match = element;
                        break;
                    }
                }

                MembershipTabProvider provider = (MembershipTabProvider) match;
                Fragment fragment = provider != null ? provider.createFragment(destination) : null;
                // A missing provider and a provider that returns a null fragment both end in an
                // IllegalArgumentException naming the requested type.
                if (fragment == null) {
                    throw new IllegalArgumentException(Intrinsics.stringPlus("No such membership supported: ", membershipType));
                } else {
                    return HeadlessNavigator.Default.navigateTo(navigator, fragment, null, 2, null);
                }
            });
        }

    }

    public static final CompositeNavigator getNavigator(MembershipRouteRegistrar registrar) {
        return registrar.navigator;
    }
}
