/*
 * Dagger Android subcomponent that injects a FinishRegistrationStepsFragment; its nested Factory
 * creates the subcomponent for a given fragment instance.
 */
package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.ondemand.account.steps.FinishRegistrationStepsFragment;

/**
 * Injection subcomponent for FinishRegistrationStepsFragment.
 */
public interface FinishRegistrationStepsFragmentComponent extends AndroidInjector<FinishRegistrationStepsFragment> {

    interface Factory extends AndroidInjector.Factory<FinishRegistrationStepsFragment> { }
}
