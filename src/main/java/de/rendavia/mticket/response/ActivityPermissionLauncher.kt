package de.rendavia.mticket.response

import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import com.vallato.core.util.onceDisposable

/**
 * The [TicketStore] of one activity: asks for a permission group through the activity's result
 * registry (so screens may ask at any point of their lifecycle) and hands the answer to the
 * observers of that group. A group counts as granted when any of its permissions is granted.
 * As [PermissionListeners] it also asks for several groups at once and tells its listeners each answer.
 */
class ActivityPermissionLauncher(activity: ComponentActivity) : TicketStore, PermissionListeners {

    private val observers = mutableListOf<Pair<PermissionGroup, (Boolean) -> Unit>>()
    private var pendingGroup: PermissionGroup? = null
    private val permissionListeners = mutableListOf<PermissionListener>()

    private val launcher = activity.activityResultRegistry.register(
        REGISTRY_KEY,
        ActivityResultContracts.RequestMultiplePermissions(),
    ) { results ->
        permissionListeners.toList().forEach { it.onPermissionsResult(results) }
        val group = pendingGroup ?: return@register
        pendingGroup = null
        val granted = results.values.any { it }
        observers.filter { it.first == group }.forEach { it.second(granted) }
    }

    override fun request(group: PermissionGroup) {
        pendingGroup = group
        launcher.launch(group.permissions.toTypedArray())
    }

    override fun observeResult(group: PermissionGroup, onResult: (Boolean) -> Unit): Disposable {
        val observer: Pair<PermissionGroup, (Boolean) -> Unit> = Pair(group, onResult)
        observers.add(observer)
        return onceDisposable { observers.remove(observer) }
    }

    override fun getListeners(): MutableList<PermissionListener> = permissionListeners

    override fun addListener(listener: PermissionListener): Boolean = permissionListeners.add(listener)

    override fun removeListener(listener: PermissionListener): Boolean = permissionListeners.remove(listener)

    override fun setPermission(permission: PermissionGroup) = setPermissions(listOf(permission))

    override fun setPermissions(permission: List<PermissionGroup>) {
        launcher.launch(permission.flatMap { it.permissions }.toTypedArray())
    }

    private companion object {
        const val REGISTRY_KEY = "permission_launcher"
    }
}
