/*
 * Declares a Dagger Android injector for IdentityFragment, with a nested factory interface that
 * creates it.
 */
package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.account.profile.identity.IdentityFragment;

public interface IdentityContract extends AndroidInjector<IdentityFragment> {

    interface Presenter extends AndroidInjector.Factory<IdentityFragment> {
    }
}
