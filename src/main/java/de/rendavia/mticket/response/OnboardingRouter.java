package de.rendavia.mticket.response;

import com.vallato.whitelabel.onboarding.OnboardingRouterFragment;

/**
 * Binds the onboarding router fragment type to the shared fragment and factory contracts.
 */
public interface OnboardingRouter extends Fragment2<OnboardingRouterFragment> {
    interface OnboardingRouterFactory extends Factory<OnboardingRouterFragment> {
    }
}
