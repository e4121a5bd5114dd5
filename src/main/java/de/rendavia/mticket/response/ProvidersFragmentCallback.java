/*
 * Binds the FragmentInjector contract and its Factory to ProvidersFragment.
 */
package de.rendavia.mticket.response;

import com.vallato.account.providers.ProvidersFragment;

public interface ProvidersFragmentCallback extends FragmentInjector<ProvidersFragment> {
  interface Listener
      extends FragmentInjector.Factory<ProvidersFragment> {

  }
}
