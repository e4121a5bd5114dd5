package de.rendavia.mticket.response

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Checks and requests the runtime permissions of a [PermissionGroup] through the app's permission
 * launcher.
 */
object PermissionHelper {

    /** A group counts as granted when any of its permissions is (coarse location alone will do). */
    @JvmStatic
    fun isGranted(group: PermissionGroup, context: Context): Boolean =
        group.permissions.any {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }

    /** True when the system advises explaining any permission of [group] before asking again. */
    @JvmStatic
    fun shouldShowRationale(group: PermissionGroup, activity: Activity): Boolean =
        group.permissions.any { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }

    /** Hands every later request result of [group] to [onResult] until the returned disposable is disposed. */
    @JvmStatic
    fun observePermission(
        permissionLauncher: TicketStore,
        group: PermissionGroup,
        onResult: (Boolean) -> Unit
    ): Disposable = permissionLauncher.observeResult(group, onResult)

    /** Asks for [group] and hands the user's answer to [onResult]. */
    @JvmStatic
    fun requestPermission(
        permissionLauncher: TicketStore,
        group: PermissionGroup,
        onResult: (Boolean) -> Unit
    ): Disposable {
        val observer = permissionLauncher.observeResult(group, onResult)
        permissionLauncher.request(group)
        return observer
    }
}
