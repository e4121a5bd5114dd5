/*
 * A Dagger-Android injector for MyAccountFragment; its Builder is the factory that creates the
 * injector from a fragment instance.
 */
package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.account.profile.MyAccountFragment;

/**
 * Injection subcomponent for MyAccountFragment.
 */
public interface MyAccountSubcomponent extends AndroidInjector<MyAccountFragment> {

    interface Builder extends AndroidInjector.Factory<MyAccountFragment> { }
}
