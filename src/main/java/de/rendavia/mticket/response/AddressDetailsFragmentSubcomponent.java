/*
 * Lets Dagger Android inject AddressDetailsFragment: the builder's create receives that fragment
 * instance and returns the injector for it.
 */
package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.account.requirement.personal.AddressDetailsFragment;

/**
 * Injection subcomponent for AddressDetailsFragment.
 */
public interface AddressDetailsFragmentSubcomponent extends AndroidInjector<AddressDetailsFragment> {

    interface Builder extends AndroidInjector.Factory<AddressDetailsFragment> { }
}
