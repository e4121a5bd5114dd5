/*
 * Declares the injector for FinishRegistrationStepsFragment and, as Listener, the factory type
 * that creates that injector.
 */
package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.ondemand.account.steps.FinishRegistrationStepsFragment;

public interface FinishRegistrationStepsContract extends AndroidInjector<FinishRegistrationStepsFragment> {

    public interface Listener extends AndroidInjector.Factory<FinishRegistrationStepsFragment> {
    }
}
