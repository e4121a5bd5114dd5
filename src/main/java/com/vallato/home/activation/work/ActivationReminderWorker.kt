/*
 * A WorkManager job reminds a user who has no payment methods. enqueue schedules a single uniquely
 * named one-time job with REPLACE, so a new schedule replaces a pending one, and passes the
 * reminder type and target URL as input data. doWork returns early if the user exists and has
 * payment methods. Otherwise it posts a notification only when the app is not in the foreground,
 * stores the URL in homeStore, and tracks a foreground or background analytics event. Every path
 * returns success, so the job is never retried.
 */
package com.vallato.home.activation.work

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.Operation
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.vallato.analytics.Analytics
import com.vallato.home.R
import com.vallato.notification.NotificationType
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.AppHomePreferences
import de.rendavia.mticket.response.Checkable
import de.rendavia.mticket.response.ErrorReporter
import de.rendavia.mticket.response.UserSession
import de.rendavia.mticket.response.createNotificationBuilder
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ActivationReminderWorker(
    private val context: Context,
    private val workerParams: WorkerParameters,
    private val userStore: UserSession,
    private val homeStore: AppHomePreferences,
    private val appForegroundState: Checkable
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        val user = userStore.user
        // A null user, or null or empty payment methods, falls through to the reminder.
        if (user != null && !user.paymentMethods.isNullOrEmpty()) {
            return Result.success()
        }
        // check if app is in foreground
        val isForeground = appForegroundState.isAvailable()

        // send notification only when app is in the background
        val notificationManager: NotificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val deeplinkUrl = workerParams.inputData.getString(INPUT_TARGET_SCREEN_URL)
        // The launch intent carries the deep link in the "url" extra. CLEAR_TOP with SINGLE_TOP
        // reuses an existing top activity instead of stacking a new one. The intent is null when
        // the package has no launch activity.
        val launchIntent = context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?.apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                action = Intent.ACTION_VIEW
                putExtra("url", deeplinkUrl)
            }
        // A missing intent is only reported. The notification is still posted, just without a
        // content intent.
        if (launchIntent == null) {
            ErrorReporter.report("Couldn't create notification intent for this app!")
        }
        if (!isForeground) {
            val notificationBuilder =
                context.createNotificationBuilder(
                    title = context.getString(R.string.ACCOUNTS_ACTIVATE_REMINDER_NOTIFICATION_TITLE),
                    desc = context.getString(R.string.ACCOUNTS_ACTIVATE_REMINDER_NOTIFICATION_SUBTITLE),
                    channel = NotificationType.ACCOUNT_STATUS
                )
                    .setAutoCancel(true)

            if (launchIntent != null) {
                // Request code 0 with FLAG_UPDATE_CURRENT makes repeated reminders share one
                // PendingIntent, which is updated with the newest extras.
                notificationBuilder.setContentIntent(
                    PendingIntent.getActivity(
                        context,
                        0,
                        launchIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                )
            }
            val notification = notificationBuilder.build()
            // The fixed ID means a new reminder replaces an earlier one that is still shown.
            notificationManager.notify(NOTIFICATION_ID, notification)
        }
        withContext(Dispatchers.IO) {
            // The URL is stored in both foreground and background cases. It is null if the input
            // data lacked it.
            homeStore.setReminderIntentUrl(deeplinkUrl)
            if (isForeground) {
                val reminderType = workerParams.inputData.getString(INPUT_REMINDER_TYPE) ?: "unknown"
                Analytics.track(AnalyticsEventFactory.activateNotificationShow(reminderType))
            } else {
                val reminderType = workerParams.inputData.getString(INPUT_REMINDER_TYPE) ?: "unknown"
                Analytics.track(AnalyticsEventFactory.activateNotification(reminderType))
            }
        }
        return Result.success()
    }

    companion object WorkerFactory {

        private val NOTIFICATION_ID = 1797889579

        private const val INPUT_REMINDER_TYPE = "reminder_type"
        private const val INPUT_TARGET_SCREEN_URL = "target_screen_url"

        fun enqueue(
            context: Context,
            reminderType: String,
            targetScreenUrl: String,
            delay: Long
        ): Operation {
            // The delay is in milliseconds. For example, 86_400_000 runs the job about one day
            // later. Enqueueing again under the same name with REPLACE cancels the pending job.
            return WorkManager.getInstance(context).enqueueUniqueWork(
                "ActivationReminderWorker",
                ExistingWorkPolicy.REPLACE,
                OneTimeWorkRequest.Builder(ActivationReminderWorker::class.java)
                    .setInputData(
                        Data.Builder()
                            .putString(INPUT_REMINDER_TYPE, reminderType)
                            .putString(INPUT_TARGET_SCREEN_URL, targetScreenUrl)
                            .build()
                    )
                    .setInitialDelay(delay, TimeUnit.MILLISECONDS)
                    .build()
            )
        }
    }
}
