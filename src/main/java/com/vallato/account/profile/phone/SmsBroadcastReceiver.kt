/*
 * Receives SMS Retriever broadcasts and passes the message text to the callback given at
 * construction, but only when the broadcast's status reports success.
 */
package com.vallato.account.profile.phone

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.internal.StabilityInferred
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

@StabilityInferred(parameters = 0)
class SmsBroadcastReceiver(private val onMessageReceived: (message: String) -> Unit) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        if ("com.google.android.gms.auth.api.phone.SMS_RETRIEVED" == intent?.action) {
            val extras = intent?.extras

            if (extras != null) {
                // A missing status or one of another type casts to null and is ignored.
                val status = extras["com.google.android.gms.auth.api.phone.EXTRA_STATUS"] as? Status

                with(status) {
                    // Only success reaches the callback; timeouts and other codes deliver nothing.
                    if (this != null && statusCode == CommonStatusCodes.SUCCESS) {
                        // The message extra is read only after a successful status.
                        val message = extras["com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE"] as String
                        onMessageReceived(message)
                    }
                }
            }
        }
    }
}
