/*
 * Registers navigation handlers for the terms screens. A TermsDestination always opens a
 * TermsFragment built from the destination's fields, while a GroupedTermsDestination route exists
 * only when the terms_onboarding_grouped_terms resource flag is true. Each handler builds a new
 * fragment per navigation and hands it to the shared navigator.
 */
package de.rendavia.mticket.response;

import android.content.Context;

import com.vallato.terms.TermsFragment;
import com.vallato.terms.group.GroupedTermsFragment;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TermsRouteRegistrar implements StationStore {
    private final Context context;
    private final CompositeNavigator navigator;

    public TermsRouteRegistrar(Context context, CompositeNavigator navigator) {
        Intrinsics.f(context, "context");
        Intrinsics.f(navigator, "navigator");
        this.context = context;
        this.navigator = navigator;
    }

    /**
     * Static accessor through which the local route classes reach the private navigator.
     */
    public static final CompositeNavigator getNavigator(TermsRouteRegistrar $this) {
        return $this.navigator;
    }

    @Override
    public void registerRoutes(ActionRegistry router) {
        Intrinsics.f(router, "router");

        final class TermsScreenRoute extends Lambda<Action3> implements Function1<NavigationScreenKeys.TermsDestination, Action3> {
            @Override
            public final Action3 invoke(NavigationScreenKeys.TermsDestination it) {
                Intrinsics.f(it, "it");
                CompositeNavigator navigator = TermsRouteRegistrar.getNavigator(TermsRouteRegistrar.this);
                TermsFragment.Companion companion = TermsFragment.Companion;
                // Every field of the destination is forwarded to createWithDefaults: terms, title
                // placeholder, target fragment, provider id, consent, save-button, navigation-icon
                // and input-visibility settings. The remaining literal arguments are passed as
                // given.
                return FragmentRouting.Default.navigateTo(navigator, TermsFragment.Companion.createWithDefaults(companion, it.getTerms(), 0, it.getTitlePlaceholder(), it.getTargetFragment(), it.getProviderId(), it.getRequireConsent(), it.getButtonTypeSave(), it.getNavigationIcon(), it.getInputVisibility(), 2, null), null, 2, null);
            }

            TermsScreenRoute() {
                super(1);
            }
        }
        router.registerDestination(ClassNameFormatter.kotlinClassFor(NavigationScreenKeys.TermsDestination.class), new TermsScreenRoute());
        // The resource flag is read once, at registration. If it is false at that moment, this
        // registrar gives the router no handler for GroupedTermsDestination.
        if (this.context.getResources().getBoolean(com.vallato.terms.R.bool.terms_onboarding_grouped_terms)) {
            final class GroupedTermsScreenRoute extends Lambda<Action3> implements Function1<NavigationScreenKeys.GroupedTermsDestination, Action3> {
                @Override
                public final Action3 invoke(NavigationScreenKeys.GroupedTermsDestination it) {
                    Intrinsics.f(it, "it");
                    // Only the target fragment is taken from the destination.
                    return FragmentRouting.Default.navigateTo(TermsRouteRegistrar.getNavigator(TermsRouteRegistrar.this), GroupedTermsFragment.Companion.create(it.getTargetFragment()), null, 2, null);
                }

                GroupedTermsScreenRoute() {
                    super(1);
                }
            }
            router.registerDestination(ClassNameFormatter.kotlinClassFor(NavigationScreenKeys.GroupedTermsDestination.class), new GroupedTermsScreenRoute());
        }
    }
}
