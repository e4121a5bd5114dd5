/*
 * Static setters that write each given dependency straight into a field of a
 * FirebaseMessagingService instance; each call sets exactly one field and checks nothing, so a
 * null argument is stored as null.
 */
package de.rendavia.mticket.response;

import com.vallato.notification.FirebaseMessagingService;
import java.util.Set;

/**
 * Field setters for FirebaseMessagingService, assigning each dependency directly to the instance.
 */
public final class MessagingServiceInjector {
    public static void injectMessageHandlers(FirebaseMessagingService instance, Set<MessageHandler> messageHandlers) {
        instance.messageHandlers = messageHandlers;
    }

    /**
     * The poster is stored in the service's defaultMessageHandler field.
     */
    public static void injectNotificationPoster(FirebaseMessagingService instance, NotificationPoster notificationPoster) {
        instance.defaultMessageHandler = notificationPoster;
    }

    public static void injectFirebaseTokenStore(FirebaseMessagingService instance, FirebaseTokenStore firebaseTokenStore) {
        instance.notificationStore = firebaseTokenStore;
    }
}
