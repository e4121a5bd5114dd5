/*
 * Lets Dagger inject a LoginDetailsFragment's fields through its own subcomponent.
 */
package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.ondemand.account.details.LoginDetailsFragment;

/**
 * Injection subcomponent for LoginDetailsFragment.
 */
public interface LoginDetailsFragmentComponent extends AndroidInjector<LoginDetailsFragment> {

    /**
     * Creates the subcomponent for one fragment instance.
     */
    interface Factory extends AndroidInjector.Factory<LoginDetailsFragment> { }
}
