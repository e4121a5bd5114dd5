/*
 * Screen that starts a driving licence verification and later completes it. Tapping get started
 * asks accountService for a verification, keeps the returned sessionId and hands the response to
 * verificationLauncher. In onViewCreated the fragment registers itself with
 * verificationLifecycleController, and it unregisters in onDestroyView only if it is still the
 * registered one. A later onReloadRequested completes the session with the stored sessionId, saves
 * the updated user and reports the result to the target fragment through DrivingLicenceListener.
 */
package com.vallato.account.profile.driving

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.vallato.account.R
import com.vallato.analytics.Analytics
import com.vallato.core.model.VerificationCompleteRequest
import com.vallato.core.model.VerificationRequest
import com.vallato.core.model.VerificationStatus
import com.vallato.modal.ErrorModal
import com.vallato.modal.ModalFragment
import com.vallato.modal.ProgressModal
import com.vallato.navigator.BaseScreenFragment
import com.vallato.networking.Status
import com.vallato.router.input.RequirementProgress
import de.rendavia.mticket.response.AccountService
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.DrivingLicenceListener
import de.rendavia.mticket.response.FeedbackScreen
import de.rendavia.mticket.response.ReloadCallback as FeedbackState
import de.rendavia.mticket.response.FirebaseTokenStore
import de.rendavia.mticket.response.VerificationNavigator
import de.rendavia.mticket.response.ResponseCall as PendingCall
import de.rendavia.mticket.response.UserSession
import de.rendavia.mticket.response.VerificationDocumentTypes
import de.rendavia.mticket.response.booleanArgumentOf as booleanArgumentOrDefault
import de.rendavia.mticket.response.bindNestedScrollElevationTo
import de.rendavia.mticket.response.Callbacks as callbackOf
import de.rendavia.mticket.response.dismissIfAdded
import de.rendavia.mticket.response.isActive
import de.rendavia.mticket.response.nullableParcelableArgument as parcelableArgumentOrNull
import de.rendavia.mticket.response.savedStateDelegate
import de.rendavia.mticket.response.setGone
import de.rendavia.mticket.response.setVisibleOr
import de.rendavia.mticket.response.showIfSafe
import kotlinx.android.synthetic.main.account_fragment_driving_licence.*

class DrivingLicenceFragment : BaseScreenFragment(
    isFullScreen = true,
    layoutId = R.layout.account_fragment_driving_licence
), FeedbackState {

    companion object Factory {
        /**
         * The target must be both a Fragment and a DrivingLicenceListener; it is set as target
         * fragment with request code 0 and checked again in onAttach. canSkip and progress are
         * written through argument-backed delegates.
         */
        fun <T> createInstance(listener: T, canSkip: Boolean = false, progress: RequirementProgress? = null): DrivingLicenceFragment
                where T : Fragment, T : DrivingLicenceListener {
            val result = DrivingLicenceFragment()
            result.setTargetFragmentWithRequest(listener, 0)
            result.canSkip = canSkip
            result.progress = progress
            return result
        }
    }

    // Created lazily and then reused, so every show and dismiss acts on the same modal instance.
    private val progressModal: ModalFragment by lazy { ProgressModal.create() }

    // These lateinit services must be assigned before the view is created, because onViewCreated
    // and onDestroyView use verificationLifecycleController, and an unassigned one throws when
    // read.
    lateinit var notificationStore: FirebaseTokenStore
    lateinit var accountService: AccountService
    lateinit var userStore: UserSession
    lateinit var verificationLauncher: VerificationNavigator
    lateinit var verificationLifecycleController: FeedbackScreen

    private var canSkip by booleanArgumentOrDefault()
    private var progress: RequirementProgress? by parcelableArgumentOrNull()
    // Starts as null and is set only when a verification request succeeds; while it is null,
    // onReloadRequested stops after showing the progress modal.
    private var sessionId: String? by savedStateDelegate(defaultValue = null)
    private lateinit var listener: DrivingLicenceListener

    // Only the request from the get started button is kept here; the completion call is never
    // stored, so onPause cannot cancel it.
    private var pendingCall: PendingCall<*>? = null

    override fun trackingData() = AnalyticsEventFactory.screenTrackingData()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val targetFragment = targetFragmentCompat
        // Throws IllegalStateException if the target fragment does not implement
        // DrivingLicenceListener.
        check(targetFragment is DrivingLicenceListener) { "Must implement ${DrivingLicenceListener::class}." }
        listener = targetFragment
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the state only if it still points to this fragment, so a registration made by
        // another screen is left in place.
        if (verificationLifecycleController.getState() == this) {
            verificationLifecycleController.setState(null)
        }
    }

    override fun onPause() {
        // Canceled failures are filtered out in the click callback, so cancelling here shows no
        // error modal.
        pendingCall?.cancel()
        progressModal.dismissIfAdded()
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With progress of total 3 and current 2, the indicator gets setSteps(3, 2); without
        // progress it is hidden.
        if (progress == null) {
            step_progress.setGone()
        } else {
            step_progress.setSteps(progress!!.total, progress!!.current)
        }

        skip_button.setVisibleOr(canSkip)
        skip_button.setOnClickListener(this::onSkipClicked)
        navigation.setNavigationOnClickListener { navigator.navigateBack() }

        scroll_view.bindNestedScrollElevationTo(navigation, buttons_container)
        get_started_button.setOnClickListener(this::onGetStartedClicked)

        // Registers this fragment as the FeedbackState that receives onReloadRequested.
        verificationLifecycleController.setState(this)
    }

    private fun onSkipClicked(v: View) {
        listener.onDrivingLicenceSkipped()
    }

    private fun onGetStartedClicked(v: View) {
        // Cancels any earlier request first, so repeated taps leave only one call in flight.
        pendingCall?.cancel()

        val call = accountService.requestVerification(
            VerificationRequest(VerificationDocumentTypes.getDefaultDocumentType(), appInfo.packageId, notificationStore.getFirebaseMessagingToken())
        )

        // The button stays in progress until one of the callbacks resets it.
        get_started_button.inProgress = true
        call.enqueue(callbackOf(
            onSuccess = { verificationResponse ->
                if (this@DrivingLicenceFragment.isActive()) {
                    sessionId = verificationResponse.sessionId
                    get_started_button.inProgress = false
                    verificationLauncher.showVerification(fragment = this@DrivingLicenceFragment, response = verificationResponse, documentType = VerificationDocumentTypes.getDefaultDocumentType())
                }
            },
            onFailure = { status ->
                if (this@DrivingLicenceFragment.isActive()) {
                    get_started_button.inProgress = false
                    // A cancel from onPause or from a later tap is not shown as an error.
                    if (status !is Status.Canceled) {
                        ErrorModal.createForStatus(context, status).showIfSafe(childFragmentManager)
                    }
                }
            }
        ))

        pendingCall = call
    }

    // Completes the verification session started from the get started button.
    override fun onReloadRequested() {
        progressModal.showIfSafe(childFragmentManager)

        // The modal is already shown by this point; the method returns here when no session was
        // started.
        val localSessionId = sessionId ?: return
        val localCall = accountService.completeVerification(VerificationCompleteRequest(localSessionId, VerificationDocumentTypes.getDefaultDocumentType()))

        localCall.enqueue(callbackOf(
            onSuccess = { updatedUser ->
                userStore.user = updatedUser
                if (this@DrivingLicenceFragment.isActive()) {
                    progressModal.dismissIfAdded()
                    // The listener gets true only when the updated licence status is PENDING. The
                    // user was already saved above, even if the fragment is no longer active.
                    listener.onDrivingLicenceUploaded(updatedUser.drivingLicence.verificationStatus == VerificationStatus.PENDING)
                    Analytics.track(AnalyticsEventFactory.batchDrivingLicenseAddEvents())
                }
            },
            onFailure = { status ->
                if (isActive()) {
                    progressModal.dismissIfAdded()
                    ErrorModal.createForStatus(context, status).showIfSafe(childFragmentManager)
                }
            }
        ))
    }
}
