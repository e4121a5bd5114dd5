/*
 * Lets dagger-android inject a ProvidersFragment's members; the nested Builder creates the
 * injector.
 */
package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.account.providers.ProvidersFragment;

/**
 * Injection subcomponent for ProvidersFragment.
 */
public interface ProvidersSubcomponent extends AndroidInjector<ProvidersFragment> {

    interface Builder extends AndroidInjector.Factory<ProvidersFragment> { }
}
