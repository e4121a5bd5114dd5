package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.account.profile.WebPermissionErrorModal;

/**
 * Binds AndroidInjector to WebPermissionErrorModal; the builder adds no members.
 */
public interface WebPermissionErrorSubcomponent extends AndroidInjector<WebPermissionErrorModal> {

    public interface WebPermissionErrorSubcomponentBuilder extends AndroidInjector.Factory<WebPermissionErrorModal> {
    }
}
