/*
 * Injector type for the onboarding intro fragment, with a nested Factory typed to the same
 * fragment class.
 */
package de.rendavia.mticket.response;

import com.vallato.tickets.property.TicketsProductPropertyOnboardingIntroFragment;

public interface OnboardingIntroFragmentComponent extends FragmentInjector<TicketsProductPropertyOnboardingIntroFragment> {

    public interface Factory extends FragmentInjector.Factory<TicketsProductPropertyOnboardingIntroFragment> {
    }
}
