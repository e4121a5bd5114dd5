/*
 * Helpers for push notifications: reading the id from an FCM message, getting the app's display
 * name, creating a preconfigured builder per channel, building a launch intent that carries the
 * message fields, and getting the system notification manager.
 */
@file:JvmName("NotificationsKt")

package de.rendavia.mticket.response

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.RemoteMessage
import de.rendavia.mticket.response.NotificationChannelsKt.getChannelFlag
import com.vallato.notification.NotificationType
import com.vallato.notification.R

fun RemoteMessage.getNotificationId(): Int {
    // Missing or non-integer values such as "12.5" give 0, so all such messages share id 0.
    return data["notificationId"]?.toIntOrNull() ?: 0
}

fun Context.getAppName(): String {
    val labelId = applicationInfo.labelRes
    // A label resource id of 0 means there is no label resource, so the non-localized label is
    // used.
    return if (labelId == 0) applicationInfo.nonLocalizedLabel.toString() else getString(labelId)
}

fun Context.createNotificationBuilder(
    title: CharSequence,
    desc: CharSequence?,
    channel: NotificationType = NotificationType.GENERIC
) = NotificationCompat.Builder(this, channel.key).apply {
    priority = getChannelFlag(channel)
    setSmallIcon(R.mipmap.notification_ic_notification_small)
    color = getColor(this@createNotificationBuilder, R.color.notification_color)
    setContentTitle(title)
    setContentText(desc)
    setStyle(NotificationCompat.BigTextStyle().bigText(desc))
    setDefaults(NotificationCompat.DEFAULT_SOUND or NotificationCompat.DEFAULT_VIBRATE or NotificationCompat.DEFAULT_LIGHTS)
}

fun RemoteMessage.createLaunchIntent(context: Context): Intent? {
    return context.packageManager.getLaunchIntentForPackage(context.packageName)?.apply {
        // Labelled receivers are needed because inside apply the Intent's own data property would
        // shadow the message's data.
        val from = this@createLaunchIntent.from
        val collapseKey = this@createLaunchIntent.collapseKey
        val messageType = this@createLaunchIntent.messageType
        val data = this@createLaunchIntent.data

        // With both flags, an existing instance of the launch activity is brought to the top and
        // reused instead of a new one being stacked.
        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        putExtra("push", true)
        putExtra("from", from)
        putExtra("collapse_key", collapseKey)
        putExtra("actionType", messageType)
        // These extras are added last, so a data key such as "from" overwrites the extra set
        // above.
        putExtras(data.toBundle())
    }
}

fun Context.getNotificationManager(): NotificationManager {
    return getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
}

private fun Map<String, String>.toBundle(): Bundle {
    val bundle = Bundle(size)
    forEach { (key, value) ->
        bundle.putString(key, value)
    }
    return bundle
}
