/*
 * Ties RegisterProviderAccountFragment to AndroidInjector. The nested Factory is an
 * AndroidInjector.Factory, whose create takes a fragment instance and returns the injector for it.
 */
package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.ondemand.account.RegisterProviderAccountFragment;

/**
 * Injection subcomponent for RegisterProviderAccountFragment.
 */
public interface RegisterProviderAccountFragmentComponent extends AndroidInjector<RegisterProviderAccountFragment> {

    interface Factory extends AndroidInjector.Factory<RegisterProviderAccountFragment> { }
}
