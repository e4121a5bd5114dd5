/*
 * Declares a Dagger Android injector for AddPhoneNumberFragment, along with a nested factory type
 * that builds that injector.
 */
package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.account.profile.phone.AddPhoneNumberFragment;

public interface AddPhoneNumberComponent extends AndroidInjector<AddPhoneNumberFragment> {

    public interface Factory extends AndroidInjector.Factory<AddPhoneNumberFragment> {
    }
}
