package de.rendavia.mticket.response;

import com.vallato.ondemand.account.steps.FinishRegistrationStepsFragment;

/**
 * Binds the registration-steps fragment to its factory type.
 */
public interface FinishRegistrationStepsContract extends Fragment2<FinishRegistrationStepsFragment> {

    public interface Listener extends Fragment2.Factory<FinishRegistrationStepsFragment> {
    }
}
