package de.rendavia.mticket.response

import android.content.Context
import android.widget.Toast

/**
 * The [MessageToaster] of the main activity (its in-app notification controller): shows the message as a toast, the long one when the
 * asked duration is longer than the short toast lasts.
 */
class ToastMessageToaster(private val context: Context) : MessageToaster, ActivityCallbacks {

    override fun show(message: String, duration: Long) {
        val length = if (duration > SHORT_TOAST_MILLIS) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
        Toast.makeText(context, message, length).show()
    }

    private companion object {
        const val SHORT_TOAST_MILLIS = 2000L
    }
}
