package de.rendavia.mticket.response;

import com.vallato.ridehailing.confirmation.SurgeConfirmationFragment;

/**
 * Injection contract for SurgeConfirmationFragment.
 */
public interface SurgeConfirmationContract extends Injector<SurgeConfirmationFragment> {
    /**
     * Factory type for building that injector.
     */
    interface Callbacks extends Injector.Factory<SurgeConfirmationFragment> {}
}
