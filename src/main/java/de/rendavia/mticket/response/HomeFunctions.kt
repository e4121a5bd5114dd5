package de.rendavia.mticket.response

import android.app.Activity
import android.app.Dialog
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.savedstate.SavedStateRegistryOwner
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

/**
 * Creates one notification channel per notification type (API 26 and later).
 */
fun createNotificationChannels(context: Context) {
    NotificationChannelsKt.createNotificationChannels(context)
}

/**
 * A property kept in the owner's saved state under [key], or the property name when no key is
 * given; it reads [defaultValue] until a value is set or restored.
 */
fun <T> SavedStateRegistryOwner.savedStateWithDefault(key: String? = null, defaultValue: T) =
    SavedStateDelegatesKt.savedStateWithDefault(this, key, defaultValue)

/** Added to its activity, not being removed, and its state not yet saved: safe for UI work. */
fun Fragment.isSafe(): Boolean = isAdded && !isRemoving && !isStateSaved

@get:JvmName("isSafeNow")
val Fragment.isSafe: Boolean
    get() = isSafe()

val Fragment.isAddedFragment: Boolean
    get() = isAdded

/** Whether the fragment is already on its way out. */
fun Fragment.isClosing(): Boolean = isRemoving

/** The state of Google Play services on this device, as a ConnectionResult code. */
fun getPlayServicesStatus(fragment: Fragment): Int =
    GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(fragment.requireContext())

fun isPlayServicesAvailable(status: Int): Boolean = status == ConnectionResult.SUCCESS

/** The system dialog that lets the user resolve [status]; null when it cannot be resolved. */
fun createPlayServicesErrorDialog(status: Int, activity: Activity): Dialog? =
    GoogleApiAvailability.getInstance().getErrorDialog(activity, status, PLAY_SERVICES_RESOLUTION_REQUEST)

private const val PLAY_SERVICES_RESOLUTION_REQUEST = 9000
