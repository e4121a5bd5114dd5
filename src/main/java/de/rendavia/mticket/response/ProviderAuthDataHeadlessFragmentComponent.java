/*
 * Lets dagger-android inject the members of a ProviderAuthDataHeadlessFragment; the nested Factory
 * creates that injector.
 */
package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.ondemand.account.relogin.ProviderAuthDataHeadlessFragment;

/**
 * Injection subcomponent for ProviderAuthDataHeadlessFragment.
 */
public interface ProviderAuthDataHeadlessFragmentComponent extends AndroidInjector<ProviderAuthDataHeadlessFragment> {

    interface Factory extends AndroidInjector.Factory<ProviderAuthDataHeadlessFragment> { }
}
