/*
 * Wires onboarding screens into a router: registerRoutes registers one external-call handler and
 * two destinations, each keyed by the Kotlin class of its request type. A provider-manual call
 * adds a headless provider-manual fragment through the navigator and reports true. A manual or
 * provider-onboarding destination navigates to a manual fragment opened at the skip step. All
 * three handlers share the navigator given to the constructor.
 */
package de.rendavia.mticket.response;

import com.vallato.onboarding.manuals.ManualFragment;
import com.vallato.onboarding.manuals.ManualStep;
import com.vallato.onboarding.manuals.ProviderManualHeadlessFragment;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class OnboardingRouteBinder implements StationStore {
    private final CompositeNavigator navigator;

    public OnboardingRouteBinder(CompositeNavigator compositeNavigator) {
        Intrinsics.checkNotNullParameter(compositeNavigator, "navigator");
        this.navigator = compositeNavigator;
    }

    @Override
    public void registerRoutes(ActionRegistry actionRegistry) {
        Intrinsics.checkNotNullParameter(actionRegistry, "router");
        // Handles the provider-manual external call; unlike the two destinations below, it adds
        // its fragment headless rather than navigating to it.
        final class OpenProviderManual extends Lambda<Boolean> implements Function1<ExternalCall.ProviderManual, Boolean> {
            OpenProviderManual() {
                super(1);
            }

            @Override
            public final Boolean invoke(ExternalCall.ProviderManual call) {
                Intrinsics.checkNotNullParameter(call, "it");
                // Every field of the call (provider id, manual sections, product name, vehicle id
                // and pricing) is handed to the fragment factory unchanged.
                navigator.addHeadless(ProviderManualHeadlessFragment.Factory.create(call.getProviderId(), call.getManualSections(), call.getProductName(), call.getVehicleId(), call.getPricing()), false);
                // The handler reports true after adding the fragment; no branch here returns
                // false.
                return Boolean.TRUE;
            }
        }
        actionRegistry.registerExternalCall(ClassNameFormatter.getOrCreateKotlinClass(ExternalCall.ProviderManual.class), new OpenProviderManual());
        final class ShowManual extends Lambda<Action3> implements Function1<NavigationScreenKeys.Manual, Action3> {
            ShowManual() {
                super(1);
            }

            @Override
            public final Action3 invoke(NavigationScreenKeys.Manual screen) {
                Intrinsics.checkNotNullParameter(screen, "it");
                // Opens the manual at the skip step, carrying the screen's target, section and
                // provider id.
                return navigator.navigateTo(ManualFragment.Factory.create(screen.getTargetFragment(), ManualStep.SKIP, screen.getSection(), screen.getProviderId()), null);
            }
        }
        actionRegistry.registerDestination(ClassNameFormatter.getOrCreateKotlinClass(NavigationScreenKeys.Manual.class), new ShowManual());
        // A provider's onboarding opens like a manual, reporting to the screen that asked for it.
        actionRegistry.registerDestination(ClassNameFormatter.getOrCreateKotlinClass(NavigationScreenKeys.ProviderOnboarding.class), (NavigationScreenKeys.ProviderOnboarding screen) ->
                navigator.navigateTo(ManualFragment.Factory.create(screen.getTargetFragment(), ManualStep.SKIP, screen.getOnboarding(), screen.getProviderId()), null));
    }
}
