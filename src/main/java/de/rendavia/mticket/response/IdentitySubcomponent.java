/*
 * Declares the Dagger AndroidInjector that fills the injected members of an IdentityFragment.
 */
package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.account.profile.identity.IdentityFragment;

/**
 * Injection subcomponent for IdentityFragment.
 */
public interface IdentitySubcomponent extends AndroidInjector<IdentityFragment> {

    /**
     * The factory Dagger uses to make that injector.
     */
    interface Builder extends AndroidInjector.Factory<IdentityFragment> { }
}
