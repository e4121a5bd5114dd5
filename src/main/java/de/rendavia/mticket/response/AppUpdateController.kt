/*
 * Runs Play Core in-app updates for one activity by feeding lifecycle, remote-config and
 * install-state events into a StateStore and acting on the effect each state carries. Effects
 * start a flexible or immediate update flow, finish the activity, show a restart snackbar,
 * re-check after a cancel, or call completeUpdate. They are handled only between the activity's
 * ON_RESUME and ON_PAUSE, and only after onAttach has registered the observer. Install-state
 * changes go both to the store and, as UpdateStatus values, to updateStatusFlow. The version and
 * time of the last flexible prompt are kept in shared preferences and passed back to the store
 * when a flow is cancelled.
 */
package de.rendavia.mticket.response

import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.install.model.AppUpdateType
import com.vallato.analytics.Analytics
import com.vallato.core.state.observeWithLifecycle
import com.vallato.core.util.disposeOnLifecycleEvent
import com.vallato.core.util.onceDisposable
import com.vallato.remoteconfig.value.AppUpdate
import com.vallato.remoteconfig.value.ConfigValueProvider
import com.vallato.settings.R
import com.vallato.settings.update.UpdateStatus
import com.vallato.settings.update.observeInstallState
import de.rendavia.mticket.response.ContentHost as AppUpdateSnackbarTargetProvider
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class AppUpdateController(
    private val activity: AppCompatActivity,
    private val configValueProvider: ConfigValueProvider,
    private val remoteConfigProvider: AbFlagProvider,
    private val appUpdate: AppUpdate,
) : ActivityCallbacks, AbFlagProvider.Listener {

    /**
     * The two Long properties below are delegated to this preferences file.
     */
    private val prefs = activity.sharedPreferences(PREFS_FILENAME)

    private val appUpdateManager: AppUpdateManager = AppUpdateManagerFactory.create(activity)
    /**
     * Lazy, so the store is built on first dispatch and starts from the installed version code.
     */
    private val stateStore: StateStore<AppUpdateState, UpdateEvent> by lazy {
        StateStore(
            // Only the version is given: mask 62 leaves the other fields at their defaults.
            AppUpdateState(activity.appVersionCode(), false, null, null, null, null, 62, null),
        )
    }
    /**
     * With one extra buffer slot and DROP_OLDEST, tryEmit always succeeds and a slow collector
     * sees only the newest status; with no replay, statuses emitted while nothing collects are
     * lost.
     */
    private val updateStateFlow = MutableSharedFlow<UpdateStatus>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    val updateStatusFlow: Flow<UpdateStatus> = updateStateFlow

    /**
     * Suspends on Play Core's info task and maps the result; any exception, including a failed
     * task, gives null instead of propagating.
     */
    suspend fun getUpdateStatus(): UpdateStatus? {
        return try {
            val info = appUpdateManager.requestUpdateInfo()
            UpdateStatusMapper.mapUpdateStatus(info)
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * Written only when a flexible flow starts, and read only when a flow is cancelled, to build
     * UpdateCheck.
     */
    private var lastSuggestedVersion: Long by prefs.longPreference("last_suggested_version")
    private var lastUpdateRemindTime: Long by prefs.longPreference("last_update_reminder_time")

    /**
     * The InstallRequested event is dispatched later, when the info task succeeds; a failed task
     * dispatches nothing.
     */
    fun checkForUpdate() {
        addInfoListener { info -> stateStore.dispatch(UpdateEvent.InstallRequested(info)) }
    }

    /**
     * Called as an AbFlagProvider.Listener; re-reads the AppUpdate config value so new remote
     * config reaches the store.
     */
    override fun onChanged() {
        stateStore.dispatch(UpdateEvent.DataLoaded(appUpdate.value(configValueProvider)))
    }

    /**
     * The listener is added on each resume and removed at the next ON_PAUSE, so config changes are
     * handled only while resumed; each resume also requests a fresh status.
     */
    override fun onResume() {
        remoteConfigProvider.addListener(this)
        onceDisposable { remoteConfigProvider.removeListener(this) }
            .disposeOnLifecycleEvent(activity.lifecycle, Lifecycle.Event.ON_PAUSE)

        addInfoListener { info -> stateStore.dispatch(UpdateEvent.StatusUpdate(info)) }
    }

    override fun onAttach(activity: FragmentActivity) {
        // Initial configuration update.
        stateStore.dispatch(UpdateEvent.DataLoaded(appUpdate.value(configValueProvider)))

        // The observer runs only between this activity's ON_RESUME and ON_PAUSE; effects emitted
        // outside that window are not handled until it reopens.
        stateStore.observeWithLifecycle(
            lifecycle = activity.lifecycle,
            onStartEvent = Lifecycle.Event.ON_RESUME,
            onEndEvent = Lifecycle.Event.ON_PAUSE,
        ) { _, state ->
            when (val effect = state.effect) {
                is UpdateFlow.StartFlexible -> {
                    lastSuggestedVersion = effect.suggestedVersion
                    // Wall-clock milliseconds since the epoch, stored with the version so a later
                    // UpdateCheck can tell when the user was last prompted.
                    lastUpdateRemindTime = System.currentTimeMillis()
                    startUpdateFlow(effect.info, AppUpdateType.FLEXIBLE)
                }
                is UpdateFlow.StartImmediate -> startUpdateFlow(effect.info, AppUpdateType.IMMEDIATE)
                is UpdateFlow.Completed -> activity.finish()
                is UpdateFlow.Failed -> showRestartSnackbar()
                is UpdateFlow.Cancelled -> addInfoListener { info ->
                    stateStore.dispatch(
                        UpdateEvent.UpdateCheck(info, lastSuggestedVersion, lastUpdateRemindTime),
                    )
                }
                is UpdateFlow.Initial -> appUpdateManager.completeUpdate()
                else -> Unit
            }
            // Every handled non-null effect is reported back as Dismissed; a state with no effect
            // dispatches nothing.
            if (state.effect != null) {
                stateStore.dispatch(UpdateEvent.Dismissed)
            }
        }

        // Each install state goes to the store and is also mapped from its install status code for
        // updateStatusFlow subscribers.
        appUpdateManager.observeInstallState(activity.lifecycle) { state ->
            stateStore.dispatch(UpdateEvent.StatusChanged(state))
            updateStateFlow.tryEmit(UpdateStatusMapper.statusFromCode(state.installStatus()))
        }
    }

    override fun finishLaunch() {
        stateStore.dispatch(UpdateEvent.AppLaunched)
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only non-OK results of this controller's own request are handled, by fetching fresh info
        // so the public flow and the store both see the status after a declined or failed flow.
        if (requestCode == REQ_CODE_UPDATE && resultCode != Activity.RESULT_OK) {
            addInfoListener { info ->
                updateStateFlow.tryEmit(UpdateStatusMapper.mapUpdateStatus(info))
                stateStore.dispatch(UpdateEvent.VersionCheck(resultCode, info))
            }
        }
    }

    /**
     * Tracks a start event for FLEXIBLE or IMMEDIATE, then launches Play's update UI with
     * REQ_CODE_UPDATE so its result returns through onActivityResult.
     */
    private fun startUpdateFlow(info: AppUpdateInfo, type: Int) {
        try {
            when (type) {
                AppUpdateType.IMMEDIATE -> {
                    Analytics.track(
                        AnalyticsEventFactory.appUpdateImmediateStarted(
                            activity.appVersionCode().toInt(),
                            info.availableVersionCode(),
                        ),
                    )
                }
                AppUpdateType.FLEXIBLE -> {
                    Analytics.track(
                        AnalyticsEventFactory.appUpdateFlexibleStarted(
                            activity.appVersionCode().toInt(),
                            info.availableVersionCode(),
                        ),
                    )
                }
            }
            appUpdateManager.startUpdateFlowForResult(info, type, activity, REQ_CODE_UPDATE)
        } catch (e: IntentSender.SendIntentException) {
            e.logError()
            // If Play's update intent cannot be sent, the error is logged and the store is sent
            // Reset.
            stateStore.dispatch(UpdateEvent.Reset)
        }
    }

    /**
     * Each call starts a new Play Core info request; only success is handled, so failures are
     * dropped silently.
     */
    private fun addInfoListener(listener: (AppUpdateInfo) -> Unit) {
        appUpdateManager.appUpdateInfo.addOnSuccessListener(listener)
    }

    private fun showRestartSnackbar() {
        // The activity must implement ContentHost and return a non-null target, or error() throws
        // IllegalStateException.
        val targetProvider = activity as? AppUpdateSnackbarTargetProvider
        val target = targetProvider?.snackbarTarget()
            ?: error("Activity must implement AppUpdateSnackbarTargetProvider and provide snackbar target. ")

        Snackbar.make(target, R.string.APP_UPDATE_DOWNLOADED_MESSAGE, Snackbar.LENGTH_INDEFINITE)
            .setAction(R.string.ACTION_RESTART) { onRestartClicked(it) }
            .setActionTextColor(activity.getColorCompat(R.color.primary2))
            .show()
    }

    /**
     * Only the store receives the tap, as Initialize; the observer in onAttach calls
     * completeUpdate when a state carries an Initial effect.
     */
    private fun onRestartClicked(view: View) {
        Analytics.track(AnalyticsEventFactory.appUpdateRestartClicked())
        stateStore.dispatch(UpdateEvent.Initialize)
    }

    private companion object {
        /**
         * Activity result identifier used for update flow.
         */
        const val REQ_CODE_UPDATE = 123
        const val PREFS_FILENAME = "app_update_cache.xml"
    }
}

/**
 * Awaits Play Core's update-info task; a failed task throws its exception to the caller.
 */
private suspend fun AppUpdateManager.requestUpdateInfo(): AppUpdateInfo =
    suspendCancellableCoroutine { continuation ->
        appUpdateInfo
            .addOnSuccessListener { continuation.resume(it) }
            .addOnFailureListener { continuation.resumeWithException(it) }
    }
