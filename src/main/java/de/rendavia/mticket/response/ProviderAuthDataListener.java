/*
 * Injector contract for ProviderAuthDataHeadlessFragment, with a nested Listener that is a
 * FragmentInjector.Factory for the same fragment.
 */
package de.rendavia.mticket.response;

import com.vallato.ondemand.account.relogin.ProviderAuthDataHeadlessFragment;

public interface ProviderAuthDataListener extends FragmentInjector<ProviderAuthDataHeadlessFragment> {
    interface Listener extends FragmentInjector.Factory<ProviderAuthDataHeadlessFragment> {
    }
}
