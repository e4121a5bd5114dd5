package de.rendavia.mticket.response;

import com.vallato.home.sidemenu.AccountFragment;

/**
 * Injection subcomponent for AccountFragment.
 */
public interface AccountFragmentSubcomponent extends Fragment2<AccountFragment> {

	interface Builder extends Fragment2.Factory<AccountFragment> { }
}
