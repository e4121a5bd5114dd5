/*
 * Dagger Android injector for SurgeConfirmationFragment, plus a nested factory interface that
 * creates such injectors.
 */
package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.ridehailing.confirmation.SurgeConfirmationFragment;

public interface SurgeConfirmationContract extends AndroidInjector<SurgeConfirmationFragment> {
    interface Callbacks extends AndroidInjector.Factory<SurgeConfirmationFragment> {}
}
