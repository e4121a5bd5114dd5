/*
 * Lets Dagger Android inject AdditionalInfoFragment: the factory's create receives that fragment
 * instance and returns the injector for it.
 */
package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.account.requirement.personal.AdditionalInfoFragment;

/**
 * Injection subcomponent for AdditionalInfoFragment.
 */
public interface AdditionalInfoSubcomponent extends AndroidInjector<AdditionalInfoFragment> {

    interface Factory extends AndroidInjector.Factory<AdditionalInfoFragment> { }
}
