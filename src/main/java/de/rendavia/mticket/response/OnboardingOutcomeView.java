package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.tickets.property.TicketsProductPropertyOnboardingOutcomeFragment;

/**
 * Binds the onboarding outcome fragment type to the AndroidInjector contract.
 */
public interface OnboardingOutcomeView extends AndroidInjector<TicketsProductPropertyOnboardingOutcomeFragment> {
    public interface Callback extends AndroidInjector.Factory<TicketsProductPropertyOnboardingOutcomeFragment> {
    }
}
