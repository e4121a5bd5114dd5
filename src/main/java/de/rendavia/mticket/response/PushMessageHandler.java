/*
 * Handles push messages and intents whose deep link resolves to a history item link. A push
 * message of that kind becomes a system notification and is reported as handled. handleIntent only
 * reports whether the intent carries such a link and takes no other action. A missing link or any
 * other kind of link returns false.
 */
package de.rendavia.mticket.response;

import com.google.firebase.messaging.RemoteMessage;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.UiThread;
import androidx.annotation.WorkerThread;

import com.vallato.core.model.AppInfo;

public final class PushMessageHandler implements MessageHandler {

    private final Context context;
    private final AppInfo appInfo;

    public PushMessageHandler(Context context, AppInfo app) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(app, "app");

        this.context = context;
        this.appInfo = app;
    }

    @WorkerThread
    @Override
    public boolean handleMessage(RemoteMessage pushMessage) {
        Intrinsics.checkNotNullParameter(pushMessage, "message");
        DeepLinkUri uri = RemoteMessageMapper.parseDeepLink(pushMessage, appInfo);

        ConstructorGuard link = uri == null ? null : DeepLinkParser.resolve(uri);

        if (link instanceof HistoryItemLink) {
            NotificationManager notificationManager = NotificationsKt.getNotificationManager(context);
            String offerRefId = ((HistoryItemLink) link).getHistoryItemLink().getId();
            Notification notification = PushNotificationFactory.createNotification(pushMessage, context);

            // The history item id is used as the notification tag with id 0, so a later
            // notification for the same item replaces the earlier one instead of stacking.
            notificationManager.notify(offerRefId, 0, notification);
            return true;
        }
        return false;
    }

    @UiThread
    @Override
    public boolean handleIntent(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");

        DeepLinkUri uri = DeepLinkParser.fromIntent(intent, appInfo);

        // A null uri skips resolving, and instanceof on null is false.
        ConstructorGuard link = uri == null ? null : DeepLinkParser.resolve(uri);

        if (link instanceof HistoryItemLink) {
            return true;
        }

        return false;
    }
}
