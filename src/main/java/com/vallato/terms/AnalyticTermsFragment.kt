/*
 * Shows an analytics consent prompt with three buttons: allow all, allow only essential, or open a
 * customize screen. Both allow buttons rewrite the ANALYSIS terms taken from initialTerms. They
 * send the whole list to the terms updater while a progress modal is shown. On success the list is
 * saved to the user session and config store, and then handed to the host. The host is the target
 * fragment set in create, and onAnalyticTermsChanged and onBack forward either to the host or to
 * finishing this screen.
 */
package com.vallato.terms

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.vallato.analytics.Analytics
import com.vallato.core.model.Config
import com.vallato.core.model.Term
import com.vallato.core.model.TermType
import com.vallato.core.util.HandledTerm
import com.vallato.modal.ActionModalData
import com.vallato.modal.ErrorModal
import com.vallato.modal.ModalFragment
import com.vallato.modal.PrimaryModalButtonItem
import com.vallato.modal.ProgressModal
import com.vallato.modal.SecondaryModalButtonItem
import com.vallato.navigator.BaseScreenFragment
import com.vallato.router.input.InputVisibility
import dagger.android.support.DaggerFragment
import de.rendavia.mticket.response.Availability
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.CoroutineContextOwner
import de.rendavia.mticket.response.CoroutineDispatchers as DispatcherProvider
import de.rendavia.mticket.response.UserSession
import de.rendavia.mticket.response.ModalAdapter
import de.rendavia.mticket.response.Result
import de.rendavia.mticket.response.TermsUpdater as SyncState
import de.rendavia.mticket.response.TermsConfigStore
import de.rendavia.mticket.response.AnalyticTermsListener as TermsHost
import de.rendavia.mticket.response.TermsScreen
import de.rendavia.mticket.response.TermsParentListener
import de.rendavia.mticket.response.dismissIfAdded
import de.rendavia.mticket.response.isCanceled
import de.rendavia.mticket.response.isSafe
import de.rendavia.mticket.response.listArgument
import de.rendavia.mticket.response.configure as setupRecyclerView
import de.rendavia.mticket.response.showNowIfSafe
import de.rendavia.mticket.response.slideInFromRight
import de.rendavia.mticket.response.toVersionedTerms
import javax.inject.Inject
import kotlinx.coroutines.launch

class AnalyticTermsFragment : BaseScreenFragment(layoutId = R.layout.terms_fragment_analytic_settings), TermsScreen, Availability, TermsParentListener {

    companion object Factory {
        /**
         * The request code is always 0. The where clause requires the target to be both a
         * DaggerFragment and a TermsHost, so the host getter's cast holds for fragments built
         * here.
         */
        fun <T : DaggerFragment> create(
                target: T,
                terms: List<Term>
        ): AnalyticTermsFragment where T : TermsHost {
            val fragment = AnalyticTermsFragment()
            fragment.setTargetFragmentWithRequest(target, 0)
            fragment.initialTerms = terms
            return fragment
        }

        private const val ADJUST_ANALYTICS_BUTTON_TAG: String = "ADJUST_ANALYTICS_BUTTON_TAG"
        private const val ALLOW_ALL_ANALYTICS_BUTTON_TAG: String = "ALLOW_ALL_ANALYTICS_BUTTON_TAG"
        private const val ALLOW_ESSENTIAL_ANALYTICS_BUTTON_TAG: String = "ALLOW_ESSENTIAL_ANALYTICS_BUTTON_TAG"
    }

    /**
     * Looked up again on each access; a null target, or one that is not a TermsHost, throws
     * IllegalStateException through error.
     */
    private val host: TermsHost
        get() = targetFragmentCompat.let { it as? TermsHost ?: error("Must implement ${TermsHost::class}.") }

    /**
     * These are lateinit, so reading any injected field before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var config: Config
    @Inject lateinit var configStore: TermsConfigStore
    @Inject lateinit var globalScope: CoroutineContextOwner
    @Inject lateinit var manager: SyncState
    @Inject lateinit var store: UserSession

    /**
     * Never reassigned after a successful update, so every button tap and the customize screen
     * start from the terms passed to create.
     */
    var initialTerms: List<Term> by listArgument()

    /**
     * Holds the progress modal of the latest update so that onPause and the update coroutine can
     * dismiss it; each new update replaces it.
     */
    private var modalFragment: ModalFragment? = null

    override fun trackingData(): Analytics.Event = AnalyticsEventFactory.analyticTermsScreen()

    override fun onTermsSaved(terms: List<Term>) {
        host.onAnalyticTermsAccepted(terms)
    }

    override fun onCloseRequested() {
        navigator.finishScreen(AnalyticTermsFragment::class)
    }

    /** The customize screen (TermsFragment) reports its saved terms and its back press here. */
    override fun onAnalyticTermsChanged(analyticTerms: List<Term>) = onTermsSaved(analyticTerms)

    override fun onBack() = onCloseRequested()

    /**
     * The customize screen starts from initialTerms, receives this fragment as its fragment
     * argument, and is set to require consent and show a save button.
     */
    private fun openCustomizeScreen() {
        val screen = TermsFragment.create(
            terms = initialTerms,
            title = R.string.TERMS_ANALYTIC_SCREEN_TITLE,
            fragment = this,
            requireConsent = true,
            buttonTypeSave = true,
            navigationIcon = R.drawable.navigation_arrow_back_left,
            analyticTermVisibility = InputVisibility.Only
        )

        navigator.navigateTo(screen)
            .slideInFromRight()
            .execute()
    }

    /**
     * Only ANALYSIS terms change: accepted takes the flag and lastInteractedVersion is set to the
     * term's current version, while other terms pass through as they are. For example, an ANALYSIS
     * term at version 3 with lastInteractedVersion 1 and accepted false becomes accepted true with
     * lastInteractedVersion 3 when enableAnalytics is true.
     */
    private fun updateAnalyticsTerms(enableAnalytics: Boolean) {
        val updatedTerms = initialTerms.map { term ->
            if (term.type == TermType.ANALYSIS) {
                term.copy(accepted = enableAnalytics, lastInteractedVersion = term.version)
            } else {
                term
            }
        }

        // Every term becomes a HandledTerm, changed or not; the timestamp is read once per term,
        // so the values may differ within the list.
        val handledTerms: List<HandledTerm> = updatedTerms.map { term ->
            HandledTerm(
                    key = term.key,
                    version = term.version,
                    accepted = term.accepted,
                    lastActionAtMillis = System.currentTimeMillis(),
                    lastInteractedVersion = term.lastInteractedVersion
            )
        }

        modalFragment = ProgressModal.Factory.create().showNowIfSafe(childFragmentManager) as ModalFragment
        // Launched on the injected globalScope rather than a scope owned by this fragment, so the
        // result may arrive after onPause; only the work inside the isSafe checks needs the
        // fragment.
        globalScope.launch(DispatcherProvider.mainDispatcher()) {
            val result = manager.updateTerms(handledTerms.toVersionedTerms())
            when (result) {
                is Result.Success -> {
                    // The stores are written whether or not isSafe holds, so a successful update
                    // is kept even if the screen is gone. config.terms is set first so that the
                    // config saved to configStore holds the new terms.
                    store.handledPlatformTerms = handledTerms
                    config.terms = updatedTerms
                    configStore.config = config

                    if (isSafe) {
                        host.onAnalyticTermsAccepted(updatedTerms)
                        modalFragment?.dismissIfAdded()
                    }

                }
                is Result.Failure -> {
                    if (isSafe) {
                        modalFragment?.dismissIfAdded()

                        // A canceled request only closes the progress modal; any other error shows
                        // an ErrorModal built from the error status.
                        if (!result.error.isCanceled) {
                            ErrorModal.ErrorModalFactory.createForStatus(
                                context = context,
                                status = result.error
                            ).showNowIfSafe(childFragmentManager)
                        }
                    }
                }
            }
        }

    }

    /**
     * Lets the host handle the request.
     *
     * @return always true, the request counts as handled.
     */
    override fun isAvailable(): Boolean {
        host.onBackRequested()
        return true
    }

    override fun onPause() {
        super.onPause()
        // The update keeps running after a pause and may later call dismissIfAdded on this same
        // reference.
        modalFragment?.dismissIfAdded()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The whole prompt is one ActionModalData shown in the recycler view through ModalAdapter,
        // with title and subtitle formatted with appInfo.appName.
        requireView().findViewById<RecyclerView>(R.id.recycler_view).let {
            it.setupRecyclerView(context)
            it.adapter = ModalAdapter(
                ActionModalData(
                    getString(R.string.TERMS_ANALYTIC_MODAL_TITLE, appInfo.appName),
                    false,
                    getString(R.string.TERMS_ANALYTIC_MODAL_SUBTITLE, appInfo.appName),
                    false,
                    buttons = listOf(
                        PrimaryModalButtonItem(
                            tag = ALLOW_ALL_ANALYTICS_BUTTON_TAG,
                            text = getString(R.string.TERMS_ANALYTIC_MODAL_BUTTON_ALLOW_ALL)
                        ),
                        SecondaryModalButtonItem(
                            tag = ADJUST_ANALYTICS_BUTTON_TAG,
                            text = getString(R.string.TERMS_ANALYTIC_MODAL_BUTTON_CUSTOMIZE)
                        ),
                        SecondaryModalButtonItem(
                            tag = ALLOW_ESSENTIAL_ANALYTICS_BUTTON_TAG,
                            text = getString(R.string.TERMS_ANALYTIC_MODAL_BUTTON_NONE)
                        )
                    )
                ),
                { it: String ->
                    when (it) {
                        // Inside the callback, it is the tapped button's tag and shadows the
                        // RecyclerView; a tag matching no branch does nothing. This branch only
                        // navigates and sends no terms.
                        ADJUST_ANALYTICS_BUTTON_TAG -> {
                            Analytics.track(AnalyticsEventFactory.analyticTermsAdjustClick())
                            openCustomizeScreen()
                        }

                        // Allow all passes true and allow essential passes false; both track the
                        // click before starting the same update.
                        ALLOW_ALL_ANALYTICS_BUTTON_TAG -> {
                            Analytics.track(AnalyticsEventFactory.analyticTermsAllowAllClick())
                            updateAnalyticsTerms(true)
                        }

                        ALLOW_ESSENTIAL_ANALYTICS_BUTTON_TAG -> {
                            Analytics.track(AnalyticsEventFactory.analyticTermsAllowEssentialClick())
                            updateAnalyticsTerms(false)
                        }
                    }
                }
            )
        }
    }

}
