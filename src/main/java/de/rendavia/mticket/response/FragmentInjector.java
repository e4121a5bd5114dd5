/*
 * An AndroidInjector contract with a static helper that writes the given AppImageLoader directly
 * into the onboarding outcome fragment's appImageLoader field.
 */
package de.rendavia.mticket.response;

import com.vallato.tickets.property.TicketsProductPropertyOnboardingOutcomeFragment;
import dagger.android.AndroidInjector;

public interface FragmentInjector<T> extends AndroidInjector<T> {
    public static void setImageLoader(TicketsProductPropertyOnboardingOutcomeFragment ticketsProductPropertyOnboardingOutcomeFragment, AppImageLoader appImageLoader) {
        ticketsProductPropertyOnboardingOutcomeFragment.appImageLoader = appImageLoader;
    }
}
