package de.rendavia.mticket.response;

import com.vallato.account.profile.WebPermissionErrorModal;

/**
 * Binds Fragment2 to WebPermissionErrorModal; the builder adds no members.
 */
public interface WebPermissionErrorSubcomponent extends Fragment2<WebPermissionErrorModal> {

    public interface WebPermissionErrorSubcomponentBuilder extends Fragment2.Factory<WebPermissionErrorModal> {
    }
}
