package de.rendavia.mticket.response

import android.content.Context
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
