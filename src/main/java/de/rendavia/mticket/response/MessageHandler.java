package de.rendavia.mticket.response;

import android.content.Intent;

import androidx.annotation.UiThread;
import androidx.annotation.WorkerThread;

import com.google.firebase.messaging.RemoteMessage;

/**
 * Handles one kind of push message: shows it when it arrives, and opens its screen when the user
 * taps it.
 */
public interface MessageHandler {
    /**
     * Returns whether this handler took the message; then no other handler is asked.
     */
    @WorkerThread
    boolean handleMessage(RemoteMessage message);

    /**
     * Returns whether this handler took the intent of a tapped notification.
     */
    @UiThread
    boolean handleIntent(Intent intent);
}
