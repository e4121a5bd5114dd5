/*
 * Dagger Android injector for DeleteAccountFragment; its nested factory creates one injector for
 * each fragment instance.
 */
package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.account.profile.delete.DeleteAccountFragment;

public interface DeleteAccountSubcomponent extends AndroidInjector<DeleteAccountFragment> {

    interface DeleteAccountSubcomponentBuilder extends AndroidInjector.Factory<DeleteAccountFragment> {
    }
}
