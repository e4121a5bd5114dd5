/*
 * Dagger Android subcomponent that injects an OnboardingStepFragment; its nested Builder is the
 * factory for that injector.
 */
package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.onboarding.OnboardingStepFragment;

/**
 * Injection subcomponent for OnboardingStepFragment.
 */
public interface OnboardingStepFragmentSubcomponent extends AndroidInjector<OnboardingStepFragment> {

    interface Builder extends AndroidInjector.Factory<OnboardingStepFragment> { }
}
