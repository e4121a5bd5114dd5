/*
 * Dagger Android injector for PhoneVerificationFragment; the nested Builder is the factory Dagger
 * calls to create one for a given fragment.
 */
package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.account.profile.phone.PhoneVerificationFragment;

/**
 * Injection subcomponent for PhoneVerificationFragment.
 */
public interface PhoneVerificationSubcomponent extends AndroidInjector<PhoneVerificationFragment> {

    interface Builder extends AndroidInjector.Factory<PhoneVerificationFragment> { }
}
