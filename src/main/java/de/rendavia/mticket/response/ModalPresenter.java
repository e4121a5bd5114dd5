/*
 * Gives a WebPermissionErrorModal its CompositeNavigator by writing the navigator field directly.
 */
package de.rendavia.mticket.response;

import com.vallato.account.profile.WebPermissionErrorModal;

public final class ModalPresenter {
    public static final void setModalContent(WebPermissionErrorModal webPermissionErrorModal, CompositeNavigator compositeNavigator) {
        webPermissionErrorModal.navigator = compositeNavigator;
    }
}
