package de.rendavia.mticket.response;

import com.vallato.notification.FirebaseMessagingService;

/**
 * Callbacks bound to the Firebase messaging service, with a nested factory.
 */
public interface MessagingServiceCallbacks extends mb<FirebaseMessagingService> {

    interface Factory extends mb.a<FirebaseMessagingService> {
    }

}
