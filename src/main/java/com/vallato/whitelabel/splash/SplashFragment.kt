/*
 * Runs the splash flow each time the screen resumes: it checks Play services, then runs any
 * migrations that are not ready, then notifies the target fragment and starts the background
 * syncs. Control passes from onResume to checkPlayServices, then migrateAndProceed, then proceed.
 * When a migration fails, a retry modal appears; its retry button restarts the flow from the Play
 * services check, and its quit button finishes the activity. The modal and the Play services
 * dialog are kept in fields so that onPause and later checks can dismiss them.
 */
package com.vallato.whitelabel.splash

import android.app.Dialog
import androidx.fragment.app.Fragment
import com.vallato.analytics.Analytics
import com.vallato.modal.ModalFragment
import com.vallato.navigator.BaseScreenFragment
import com.vallato.whitelabel.R
import de.rendavia.mticket.response.AbFlagProvider
import de.rendavia.mticket.response.ActionListener
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.CoroutineContextOwner
import de.rendavia.mticket.response.CoroutineDispatchers
import de.rendavia.mticket.response.IdleCounterTracker
import de.rendavia.mticket.response.NetworkMonitor
import de.rendavia.mticket.response.RetryModalFactory
import de.rendavia.mticket.response.StatusBarStyle
import de.rendavia.mticket.response.Migration
import de.rendavia.mticket.response.StringResultListener
import dagger.Lazy
import de.rendavia.mticket.response.SuspendTask
import de.rendavia.mticket.response.ImmersiveScreen as Tag
import de.rendavia.mticket.response.createPlayServicesErrorDialog
import de.rendavia.mticket.response.dismissIfAdded
import de.rendavia.mticket.response.getPlayServicesStatus
import de.rendavia.mticket.response.isPlayServicesAvailable
import de.rendavia.mticket.response.isSafe
import de.rendavia.mticket.response.showIfSafe
import de.rendavia.mticket.response.stateCode
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class SplashFragment : BaseScreenFragment(
    StatusBarStyle(R.color.splash_status_bar_color),
    layoutId = R.layout.fragment_splash
), StringResultListener, Tag {

    companion object {

        /**
         * The target must implement ActionListener, because proceed calls requireParentListener,
         * which throws if it does not.
         */
        fun newInstance(target: Fragment): SplashFragment {
            return SplashFragment().apply {
                setTargetFragmentWithRequest(target, 0)
            }
        }
    }

    /**
     * Kept so that onPause can dismiss the retry modal.
     */
    private var modalFragment: ModalFragment? = null
    /**
     * Kept so that a repeated failed check can dismiss the old dialog before it shows a new one.
     */
    private var playServicesDialog: Dialog? = null

    lateinit var remoteConfigProvider: AbFlagProvider

    @JvmSuppressWildcards
    lateinit var syncs: Lazy<Set<@JvmSuppressWildcards SuspendTask>>

    lateinit var globalScope: CoroutineContextOwner

    lateinit var coroutineWithIdlingResources: IdleCounterTracker

    lateinit var networkStateReceiver: NetworkMonitor

    @JvmSuppressWildcards
    lateinit var migrations: Lazy<Set<@JvmSuppressWildcards Migration>>

    /**
     * check throws IllegalStateException with this message when the target is null or is not an
     * ActionListener.
     */
    private fun requireParentListener(): ActionListener {
        val fragment = targetFragmentCompat
        val message = "Must implement ${ActionListener::class}."
        check(fragment is ActionListener) { message }
        return fragment
    }

    private fun migrateAndProceed() {
        // This callback runs on the main thread, possibly after the fragment has left the screen,
        // so isSafe guards every UI step.
        val onSuccess: (Boolean) -> Unit = {
            if (isSafe()) {
                if (it) {
                    proceed()
                } else {
                    // When connected, the modal shows the generic error title with no body text;
                    // when offline, it shows the no-connection title and text.
                    modalFragment = RetryModalFactory
                        .buildRetryModal(
                            context,
                            if (networkStateReceiver.isConnected) {
                                R.string.GENERIC_ERROR
                            } else {
                                R.string.ERROR_NO_INTERNET_CONNECTION_TITLE
                            },
                            if (networkStateReceiver.isConnected) {
                                null
                            } else {
                                R.string.ERROR_NO_INTERNET_CONNECTION_TEXT
                            }
                        )
                        .showIfSafe(childFragmentManager)
                }
            }
        }

        // Sorting by stateCode ascending fixes the run order: codes 3, 1, 2 run as 1, 2, 3. An
        // empty set passes all and proceeds at once.
        val statusListSorted = migrations.get().toList().sortedBy { it.stateCode }
        if (statusListSorted.all { it.isReady }) {
            onSuccess(true)
        } else {
            // Runs the pending migrations in order and stops at the first one that does not succeed
            with(coroutineWithIdlingResources) {
                globalScope.launchTracked(CoroutineDispatchers.io()) {
                    // all short-circuits, so ready migrations are skipped, and the first one whose
                    // awaitStatus is not SUCCESS ends the loop without awaiting the rest.
                    val isSuccess = statusListSorted.all {
                        it.isReady || it.awaitStatus() == Migration.Status.SUCCESS
                    }
                    // onSuccess touches fragment UI, so it is switched back to the main
                    // dispatcher.
                    withContext(CoroutineDispatchers.mainDispatcher()) { onSuccess(isSuccess) }
                }
            }
        }
    }

    private fun proceed() = globalScope.launch(CoroutineDispatchers.io()) {
        remoteConfigProvider.isAbTestingEnabled()
        // The parent is notified on the main thread before the syncs start. The syncs keep running
        // in globalScope even if this fragment is gone.
        withContext(CoroutineDispatchers.mainDispatcher()) { if (isSafe()) requireParentListener().onAction() }
        // Each sync runs concurrently as its own async child. awaitAll waits for all of them and
        // fails as soon as one fails.
        syncs.get().map {
            async {
                it.run()
            }
        }.awaitAll()
    }

    /*
       In case play services are not available - track the error and show their resolution dialog.
   */
    private fun checkPlayServices() {
        // The same status code goes to the dialog factory, so the dialog matches that specific
        // failure.
        val code = getPlayServicesStatus(this)
        if (isPlayServicesAvailable(code)) {
            migrateAndProceed()
        } else {
            // This is tracked on every failed check, and that includes each resume while services
            // stay unavailable.
            Analytics.trackInteraction(Analytics.UiEvent.ModalEvent(Analytics.Info("PlayServicesError")))
            playServicesDialog?.dismiss()
            playServicesDialog = createPlayServicesErrorDialog(code, requireActivity())
            playServicesDialog?.show()
        }
    }

    override fun onResult(buttonTag: String) {
        // The tags must match these strings exactly; any other tag is ignored.
        when (buttonTag) {
            "retry_button_tag" -> checkPlayServices()
            "quite_button_tag" -> activity?.finish()
        }
    }

    override fun trackingData() = AnalyticsEventFactory.buildSplashScreenOpenEvent()

    override fun onPause() {
        super.onPause()
        // The retry modal is not left showing while the fragment is paused; onResume reruns the
        // check.
        this.modalFragment?.dismissIfAdded()
    }

    override fun onResume() {
        super.onResume()
        // Because the check runs on every resume, returning to this screen repeats the whole flow,
        // including migrations that are not yet ready.
        checkPlayServices()
    }
}
