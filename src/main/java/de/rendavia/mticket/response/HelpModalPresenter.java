/*
 * Declares a Dagger Android injector for HelpModal, with a nested factory interface that builds
 * such injectors.
 */
package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.settings.help.HelpModal;

public interface HelpModalPresenter extends AndroidInjector<HelpModal> {

    interface HelpModalPresenterCallback extends AndroidInjector.Factory<HelpModal> {
    }
}
