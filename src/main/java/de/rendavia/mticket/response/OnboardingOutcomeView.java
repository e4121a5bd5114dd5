package de.rendavia.mticket.response;

import com.vallato.tickets.property.TicketsProductPropertyOnboardingOutcomeFragment;

/**
 * Binds the onboarding outcome fragment type to the Fragment2 contract.
 */
public interface OnboardingOutcomeView extends Fragment2<TicketsProductPropertyOnboardingOutcomeFragment> {
    public interface Callback extends Fragment2.Factory<TicketsProductPropertyOnboardingOutcomeFragment> {
    }
}
