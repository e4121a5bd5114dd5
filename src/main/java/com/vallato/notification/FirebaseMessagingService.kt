/*
 * Receives push messages and token updates on a worker thread. Each message is offered to the
 * injected handlers in the set's iteration order until one returns true to claim it. If none
 * claims it, the default poster shows it as a notification. A new token is logged, then handed to
 * the store on the main thread.
 */
package com.vallato.notification

import android.os.Handler
import android.os.Looper
import androidx.annotation.WorkerThread
import com.google.firebase.messaging.RemoteMessage
import de.rendavia.mticket.response.ErrorReporter
import de.rendavia.mticket.response.FirebaseTokenStore
import de.rendavia.mticket.response.MessageHandler
import de.rendavia.mticket.response.NotificationPoster
import dagger.android.AndroidInjection
import javax.inject.Inject

class FirebaseMessagingService : com.google.firebase.messaging.FirebaseMessagingService() {
    @Inject lateinit var notificationStore: FirebaseTokenStore
    @Inject lateinit var defaultMessageHandler: NotificationPoster
    @Inject lateinit var messageHandlers: Set<@JvmSuppressWildcards MessageHandler>

    private val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    override fun onCreate() {
        super.onCreate()
        // Injection must run before any callback reads the lateinit fields, or those reads throw.
        AndroidInjection.inject(this)
    }

    @WorkerThread
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        for (handler in messageHandlers)
            if (handler.handleMessage(remoteMessage))
                return
        defaultMessageHandler.postNotification(remoteMessage)
    }

    @WorkerThread
    override fun onNewToken(token: String) {
        ErrorReporter.logInfo("Firebase messaging registered, new token received")
        mainHandler.post { notificationStore.setFirebaseMessagingToken(token) }
    }
}
