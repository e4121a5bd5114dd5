/*
 * Static helpers on a HelpModal: closeHelp calls autoSelectSingleContact, and setHelpPresenter
 * writes the handler straight into the modal's contactHandler field.
 */
package de.rendavia.mticket.response;

import com.vallato.settings.help.HelpModal;

public final class HelpModalBinder {
    public static void closeHelp(HelpModal helpModal) {
        helpModal.autoSelectSingleContact();
    }

    public static void setHelpPresenter(HelpModal helpModal, SupportContactHandler helpPresenter) {
        helpModal.contactHandler = helpPresenter;
    }
}
