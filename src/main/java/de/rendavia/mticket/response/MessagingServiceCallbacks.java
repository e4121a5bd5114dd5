/*
 * Dagger Android injector for FirebaseMessagingService, with a nested factory interface that
 * creates it.
 */
package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.notification.FirebaseMessagingService;

public interface MessagingServiceCallbacks extends AndroidInjector<FirebaseMessagingService> {

    interface Factory extends AndroidInjector.Factory<FirebaseMessagingService> {
    }

}
