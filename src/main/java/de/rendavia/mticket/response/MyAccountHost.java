/*
 * Specializes FragmentInjector and its Factory for MyAccountFragment, adding no members of its
 * own.
 */
package de.rendavia.mticket.response;

import com.vallato.account.profile.MyAccountFragment;

public interface MyAccountHost extends FragmentInjector<MyAccountFragment> {

    public interface MyAccountHostCallbacks extends FragmentInjector.Factory<MyAccountFragment> {
    }
}
