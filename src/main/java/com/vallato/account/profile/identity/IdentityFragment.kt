/*
 * Runs the intro step of identity verification, with an optional step indicator and an optional
 * skip button. Get started opens a document type picker, and this fragment receives the choice
 * through the picker callbacks. It then requests a verification session, keeps the session id and
 * document type in saved state, and hands off to verificationLauncher. While its view exists it
 * registers itself as the state of verificationLifecycleController. A reload request completes the
 * verification with the saved session, stores the returned user and reports the result to the
 * target fragment's IdentityListener.
 */
package com.vallato.account.profile.identity

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.vallato.account.R
import com.vallato.analytics.Analytics
import com.vallato.core.model.VerificationCompleteRequest
import com.vallato.core.model.VerificationDocumentType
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
import de.rendavia.mticket.response.Callbacks
import de.rendavia.mticket.response.ErrorReporter
import de.rendavia.mticket.response.FeedbackScreen
import de.rendavia.mticket.response.FirebaseTokenStore
import de.rendavia.mticket.response.IdentityListener
import de.rendavia.mticket.response.VerificationNavigator
import de.rendavia.mticket.response.ResponseCall as PendingCall
import de.rendavia.mticket.response.ReloadCallback
import de.rendavia.mticket.response.UserSession
import de.rendavia.mticket.response.PickDocumentTypeCallback as VerificationStarter
import de.rendavia.mticket.response.bindNestedScrollElevationTo
import de.rendavia.mticket.response.booleanArgument
import de.rendavia.mticket.response.dismissIfAdded
import de.rendavia.mticket.response.isAttached
import de.rendavia.mticket.response.nullableParcelableArgument
import de.rendavia.mticket.response.savedStateDelegate
import de.rendavia.mticket.response.setGone
import de.rendavia.mticket.response.setVisibleOr
import de.rendavia.mticket.response.showIfSafe
import kotlinx.android.synthetic.main.account_fragment_identity.*

/**
 * Intro screen to get the user verified.
 */
class IdentityFragment : BaseScreenFragment(
        injectDependencies = true,
        layoutRes = R.layout.account_fragment_identity
), VerificationStarter, ReloadCallback {
    companion object Factory {
        /**
         * The target fragment, registered with request code 0, is the listener that onAttach later
         * casts and requires.
         */
        fun <T> create(
                listener: T,
                canSkip: Boolean = false,
                progress: RequirementProgress? = null
        ): IdentityFragment where T : Fragment, T : IdentityListener =
                IdentityFragment().also {
                    it.setTargetFragmentWithRequest(listener, 0)
                    it.canSkip = canSkip
                    it.progress = progress
                }
    }

    private var canSkip by booleanArgument()
    private var progress by nullableParcelableArgument<RequirementProgress>()

    // Saved state keeps the session id and type across recreation between starting verification
    // and the later reload that completes it.
    private var sessionId by savedStateDelegate<String?>(defaultValue = null)
    private var verificationType by savedStateDelegate<VerificationDocumentType?>(defaultValue = null)
    private lateinit var listener: IdentityListener

    // Holds the latest start-verification call so it can be cancelled on pause or when another
    // start replaces it.
    private var activeRequest: PendingCall<*>? = null

    // One progress modal is created lazily and reused for every reload.
    private val loadingModal: ModalFragment by lazy { ProgressModal.Factory.create() }

    lateinit var accountService: AccountService
    lateinit var notificationStore: FirebaseTokenStore
    lateinit var verificationLifecycleController: FeedbackScreen
    lateinit var verificationLauncher: VerificationNavigator
    lateinit var userStore: UserSession

    override fun getAnalytics(): Analytics.Event = AnalyticsEventFactory.identityScreen()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching fails at once if no target fragment was set or if it does not implement
        // IdentityListener.
        listener = targetFragmentCompat as? IdentityListener
                ?: throw IllegalStateException("Must implement ${IdentityListener::class}.")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The state is cleared only while it still points at this fragment, so a screen that
        // registered later keeps its registration.
        if (verificationLifecycleController.getState() == this) {
            verificationLifecycleController.setState(null)
        }
    }

    override fun onPause() {
        // A call cancelled here reports Status.Canceled, which the start-verification failure
        // handler skips, so no error modal appears.
        activeRequest?.cancel()
        loadingModal.dismissIfAdded()
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        navigation.setNavigationOnClickListener { navigator.navigateBack() }

        // With no progress the step indicator is hidden.
        progress?.let { step_progress.setSteps(it.total, it.current) } ?: step_progress.setGone()

        skip_button.setVisibleOr(canSkip)
        skip_button.setOnClickListener { onSkipClicked(it) }
        bindNestedScrollElevationTo(scroll_view, navigation, buttons_container)
        get_started_button.setOnClickListener { onGetStartedClicked(it) }
        // The registration is undone in onDestroyView when it still points here.
        verificationLifecycleController.setState(this)
    }

    private fun onSkipClicked(@Suppress("UNUSED_PARAMETER") ignored: View) {
        listener.onCancel()
    }

    private fun onGetStartedClicked(@Suppress("UNUSED_PARAMETER") ignored: View) {
        // The picker gets this fragment as its target and calls back onIdCardSelected or
        // onPassportSelected.
        PickDocumentTypeModal.create(
                typeOptions = listOf(
                        VerificationDocumentType.ID_CARD,
                        VerificationDocumentType.PASSPORT
                ),
                target = this
        )
    }

    override fun onIdCardSelected() {
        startVerification(VerificationDocumentType.ID_CARD)
    }

    override fun onPassportSelected() {
        startVerification(VerificationDocumentType.PASSPORT)
    }

    private fun startVerification(type: VerificationDocumentType) {
        // A previous start still in flight is cancelled, so repeated taps keep only one request
        // pending.
        activeRequest?.cancel()
            val verificationCall = accountService.requestVerification(
                    VerificationRequest(
                            type = type,
                            messagingToken = notificationStore.firebaseMessagingToken,
                            applicationId = appInfo.packageId
                    )
            )
            // The button shows progress until either callback resets it, and the callbacks only do
            // so while the fragment is attached.
            get_started_button.inProgress = true
            verificationCall.enqueue(
                    Callbacks(
                            onSuccess = {
                                if (isAttached) {
                                    // The session id and type are stored before launching so that
                                    // onReloadRequested can build its completion request.
                                    sessionId = it.sessionId
                                    verificationType = type
                                    get_started_button.inProgress = false
                                    verificationLauncher.showVerification(this@IdentityFragment, it, type)
                                }
                            },
                            onFailure = {
                                if (isAttached) {
                                    get_started_button.inProgress = false
                                    if (it !is Status.Canceled) {
                                        // Any non-cancel failure is shown as an error modal built
                                        // from the status.
                                        ErrorModal.ErrorModalFactory.createForStatus(context, it).showIfSafe(childFragmentManager)
                                    }
                                }
                            }
                    )
            )
        // The call is stored after enqueue so that onPause and the next start can cancel it.
        activeRequest = verificationCall
    }

    override fun onReloadRequested() {
        loadingModal.showIfSafe(childFragmentManager)
        if (sessionId == null || verificationType == null) {
            // Missing session data is only reported here. The elvis returns inside the request
            // then leave the method without sending anything.
            ErrorReporter.report(Throwable("Session data is missing when completing verification!"))
        }
        // On success the user is stored even when the fragment is detached, and only the UI work
        // is skipped. showPendingModal is true only when the new status is PENDING.
        accountService.completeVerification(
                VerificationCompleteRequest(sessionId = sessionId ?: return, documentType = verificationType ?: return)
        ).enqueue(
                Callbacks(
                        onSuccess = {
                            userStore.user = it
                            if (!this.isAttached) return@Callbacks
                            loadingModal.dismissIfAdded()
                            listener.onIdentityUploaded(showPendingModal = it.identity.verificationStatus == VerificationStatus.PENDING)
                            Analytics.track(AnalyticsEventFactory.batchAddId())
                        },
                        onFailure = {
                            if (!this.isAttached) return@Callbacks
                            loadingModal.dismissIfAdded()
                            ErrorModal.ErrorModalFactory.createForStatus(
                                    context,
                                    it
                            ).showIfSafe(childFragmentManager)
                        }
                )
        )
    }
}
