package de.rendavia.mticket.response;

import com.vallato.account.profile.delete.DeleteAccountFragment;

/**
 * Injection subcomponent for DeleteAccountFragment, created through the nested builder.
 */
public interface DeleteAccountSubcomponent extends Fragment2<DeleteAccountFragment> {

    interface DeleteAccountSubcomponentBuilder extends Fragment2.Factory<DeleteAccountFragment> {
    }
}
