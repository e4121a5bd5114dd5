/*
 * Sets the image loader field on the onboarding intro fragment, so injection works by direct field
 * assignment.
 */
package de.rendavia.mticket.response;

import com.vallato.tickets.property.TicketsProductPropertyOnboardingIntroFragment;

public final class OnboardingFragmentInjector {
    public static void injectDependency(TicketsProductPropertyOnboardingIntroFragment ticketsProductPropertyOnboardingIntroFragment, AppImageLoader appImageLoader) {
        ticketsProductPropertyOnboardingIntroFragment.appImageLoader = appImageLoader;
    }
}
