package de.rendavia.mticket.response;

import com.vallato.tickets.property.TicketsProductPropertyOnboardingOutcomeFragment;

public final class FragmentInjector {
    /**
     * Field injection of the image loader into the fragment.
     */
    public static void setImageLoader(TicketsProductPropertyOnboardingOutcomeFragment ticketsProductPropertyOnboardingOutcomeFragment, AppImageLoader appImageLoader) {
        ticketsProductPropertyOnboardingOutcomeFragment.imageLoader = appImageLoader;
    }
}
