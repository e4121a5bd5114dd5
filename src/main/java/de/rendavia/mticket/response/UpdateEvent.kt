package de.rendavia.mticket.response

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.InstallState
import com.vallato.remoteconfig.value.AppUpdateData

/** What happens to the in-app update flow; [AppUpdateState] reduces it. */
sealed class UpdateEvent {

    /**
     * Update info fetched after a flow was cancelled, with the version offered last and when: a
     * flexible update is offered again only for a newer version or once the check interval passed.
     */
    class UpdateCheck(
        val appUpdateInfo: AppUpdateInfo,
        val lastKnownVersion: Long,
        val lastCheckTime: Long,
    ) : UpdateEvent()

    /** The user asked for the update from the settings screen. */
    class InstallRequested(val appUpdateInfo: AppUpdateInfo) : UpdateEvent()

    /** The remote config of app updates arrived or changed. */
    class DataLoaded(val appUpdateData: AppUpdateData?) : UpdateEvent()

    /** Update info fetched when the app comes back to the foreground. */
    class StatusUpdate(val appUpdateInfo: AppUpdateInfo) : UpdateEvent()

    /** The update flow returned [resultCode] without success. */
    class VersionCheck(val resultCode: Int, val appUpdateInfo: AppUpdateInfo) : UpdateEvent()

    class StatusChanged(val installState: InstallState) : UpdateEvent()

    /** The app's launch has completed; flexible updates may be offered from now on. */
    object AppLaunched : UpdateEvent()

    /** The update flow could not be started. */
    object Reset : UpdateEvent()

    /** The user chose to restart, so the downloaded update is installed. */
    object Initialize : UpdateEvent()

    /** The last effect has been handled. */
    object Dismissed : UpdateEvent()
}
