/*
 * Dagger Android injector for OnboardingRouterFragment, with a nested Factory for building it.
 */
package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.whitelabel.onboarding.OnboardingRouterFragment;

public interface OnboardingRouter extends AndroidInjector<OnboardingRouterFragment> {
    interface OnboardingRouterFactory extends Factory<OnboardingRouterFragment> {
    }
}
