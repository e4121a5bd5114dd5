/*
 * Dagger Android subcomponent that injects a LinkProviderAccountFragment, built through its nested
 * Factory.
 */
package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.ondemand.account.LinkProviderAccountFragment;

/**
 * Injection subcomponent for LinkProviderAccountFragment.
 */
public interface LinkProviderAccountFragmentComponent extends AndroidInjector<LinkProviderAccountFragment> {

    interface Factory extends AndroidInjector.Factory<LinkProviderAccountFragment> { }
}
