package de.rendavia.mticket.response

import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import com.vallato.core.util.onceDisposable

/**
 * The [TicketStore] of one activity: asks for a permission group through the activity's result
 * registry (so screens may ask at any point of their lifecycle) and hands the answer to the
 * observers of that group. A group counts as granted when any of its permissions is granted.
 */
class ActivityPermissionLauncher(activity: ComponentActivity) : TicketStore {

    private val observers = mutableListOf<Pair<PermissionGroup, (Boolean) -> Unit>>()
    private var pendingGroup: PermissionGroup? = null

    private val launcher = activity.activityResultRegistry.register(
        REGISTRY_KEY,
        ActivityResultContracts.RequestMultiplePermissions(),
    ) { results ->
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

    private companion object {
        const val REGISTRY_KEY = "permission_launcher"
    }
}
