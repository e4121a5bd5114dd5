package de.rendavia.mticket.response

import android.content.Context
import androidx.fragment.app.Fragment
import com.vallato.core.util.onceDisposable

/** Told the answer of a permission request: each asked permission with whether it was granted. */
fun interface PermissionListener {
    fun onPermissionsResult(grantedResults: Map<String, Boolean>)
}

/** Adds [listener] to the launcher's listeners until the returned disposable is disposed. */
fun PermissionListeners.addPermissionListener(listener: PermissionListener): Disposable {
    addListener(listener)
    return onceDisposable { removeListener(listener) }
}

/** True when every group is granted already ([PermissionHelper.isGranted]). */
fun List<PermissionGroup>.hasPermissions(context: Context): Boolean =
    all { PermissionHelper.isGranted(it, context) }

/** True when [group] is granted already ([PermissionHelper.isGranted]); false without a context. */
fun hasPermission(group: PermissionGroup, context: Context?): Boolean =
    context != null && PermissionHelper.isGranted(group, context)

/** True while the fragment can ask the activity's launcher: added, its state not saved, its view alive. */
fun Fragment.canRequestPermission(): Boolean = FragmentUtils2.isActive(this)
