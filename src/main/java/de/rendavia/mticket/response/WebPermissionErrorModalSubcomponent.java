/*
 * Declares the injector that supplies a WebPermissionErrorModal's dependencies, created through
 * its nested Factory.
 */
package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.account.profile.WebPermissionErrorModal;

/**
 * Injection subcomponent for WebPermissionErrorModal.
 */
public interface WebPermissionErrorModalSubcomponent extends AndroidInjector<WebPermissionErrorModal> {

    /**
     * Creates the subcomponent for one WebPermissionErrorModal instance.
     */
    interface Factory extends AndroidInjector.Factory<WebPermissionErrorModal> { }
}
