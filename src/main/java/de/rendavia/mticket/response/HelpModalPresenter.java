package de.rendavia.mticket.response;

import com.vallato.settings.help.HelpModal;

/**
 * Presenter contract typed to HelpModal, with a matching callback type.
 */
public interface HelpModalPresenter extends Fragment2<HelpModal> {

    interface HelpModalPresenterCallback extends Callback<HelpModal> {
    }
}
