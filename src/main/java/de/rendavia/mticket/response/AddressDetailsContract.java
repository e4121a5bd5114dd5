package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.account.requirement.personal.AddressDetailsFragment;

/**
 * Ties AddressDetailsFragment to the AndroidInjector contract. It declares no members of its own.
 */
public interface AddressDetailsContract extends AndroidInjector<AddressDetailsFragment> {

    interface Factory extends AndroidInjector.Factory<AddressDetailsFragment> {
    }
}
