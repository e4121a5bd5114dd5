/*
 * Dagger Android subcomponent that members-injects an AccountFragment, created through its nested
 * Builder factory.
 */
package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.home.sidemenu.AccountFragment;

public interface AccountFragmentSubcomponent extends AndroidInjector<AccountFragment> {

	interface Builder extends AndroidInjector.Factory<AccountFragment> { }
}
