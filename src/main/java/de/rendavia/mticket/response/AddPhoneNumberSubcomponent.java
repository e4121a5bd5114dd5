/*
 * Lets Dagger Android inject AddPhoneNumberFragment; the builder's create takes the fragment
 * instance and returns its injector.
 */
package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.account.profile.phone.AddPhoneNumberFragment;

/**
 * Injection subcomponent for AddPhoneNumberFragment.
 */
public interface AddPhoneNumberSubcomponent extends AndroidInjector<AddPhoneNumberFragment> {

    interface Builder extends AndroidInjector.Factory<AddPhoneNumberFragment> { }
}
