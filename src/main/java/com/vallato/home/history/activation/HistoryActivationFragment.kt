/*
 * Shows a history-activation screen with three benefit rows, a continue button that starts the
 * core requirement flow for the signed-in user, and a "later" link that opens a reminder modal.
 * The fragment passes itself to the requirement screen and implements the listener, reminder and
 * refresh callbacks, so those flows report back here and decide how the screen leaves. Skipped
 * requirements and a refresh navigate back, fulfilled or completed requirements finish the screen,
 * and onClose dismisses it. With no signed-in user, the view is hidden and a SKIP dismiss runs
 * instead. All lateinit fields must be assigned before onViewCreated, which reads them.
 */
package com.vallato.home.history.activation

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vallato.analytics.Analytics
import com.vallato.core.model.Requirement
import com.vallato.core.model.User
import com.vallato.home.R
import com.vallato.home.activation.remind.ActivationReminderModal
import com.vallato.home.activation.remind.ReminderSetSuccessModal
import com.vallato.navigator.BaseScreenFragment
import com.vallato.router.input.DismissAction
import com.vallato.ui.atom.Button
import de.rendavia.mticket.response.ActionRegistry
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.AppHomePreferences
import de.rendavia.mticket.response.ItemListViewModel as HistoryActivationAdapter
import de.rendavia.mticket.response.HistoryActivationItem
import de.rendavia.mticket.response.LoadingView
import de.rendavia.mticket.response.NavigationScreenKeys
import de.rendavia.mticket.response.Refreshable
import de.rendavia.mticket.response.ReminderListener
import de.rendavia.mticket.response.RequirementSummaryListener
import de.rendavia.mticket.response.RequirementSummaryScreen
import de.rendavia.mticket.response.UserSession
import de.rendavia.mticket.response.bindNestedScrollElevationTo
import de.rendavia.mticket.response.isClosing
import de.rendavia.mticket.response.setGone
import de.rendavia.mticket.response.setVisible
import de.rendavia.mticket.response.showIfSafe

class HistoryActivationFragment : BaseScreenFragment(
    layoutId = R.layout.home_fragment_activation
), RequirementSummaryListener, LoadingView,
    ReminderListener, Refreshable {

    /**
     * Used only by runSkipAction to resolve the dismiss destination.
     */
    lateinit var router: ActionRegistry
    lateinit var userStore: UserSession
    /**
     * Receives this fragment in continueWithUser, and its outcomes come back through the
     * onRequirements methods below.
     */
    lateinit var requirementController: RequirementSummaryScreen
    lateinit var homeStore: AppHomePreferences
    /**
     * Assigned in onViewCreated before the user check, so it exists even when the screen closes at
     * once.
     */
    private lateinit var adapter: HistoryActivationAdapter

    override fun trackingData(): Analytics.Event =
        AnalyticsEventFactory.historyActivationScreen()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs before the user check, so the stored URL is cleared even when there is no user.
        homeStore.setReminderIntentUrl(null)

        view.findViewById<TextView>(R.id.later).setOnClickListener(::showReminderModal)

        requireView().findViewById<RecyclerView>(R.id.recycler_view).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.recycler_view).setHasFixedSize(true)
        adapter = HistoryActivationAdapter()
        requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter

        val user = userStore.user
        if (user == null) {
            // No signed-in user: hide and close on the next main-loop pass
            view.setGone()
            // Posting delays the dismiss until after onViewCreated has returned, so navigation
            // does not happen while the view is still being set up.
            Handler(Looper.getMainLooper()).post { runSkipAction() }
            return
        }
        view.setVisible()

        // Set content
        view.findViewById<Button>(R.id.continue_button).setTextResWithAnalytics(R.string.HISTORY_ACTIVATE_VALUE_BUTTON) {
            AnalyticsEventFactory.historyActivationContinueTap()
        }
        // Captures the user read above, so the click uses that object even if the session changes
        // afterwards.
        view.findViewById<Button>(R.id.continue_button).setOnClickListener { continueWithUser(user, it) }
        view.findViewById<View>(R.id.image).setVisible()
        view.findViewById<TextView>(R.id.title).text = getString(R.string.HISTORY_ACTIVATE_VALUE_TITLE)
        view.findViewById<TextView>(R.id.subtitle).text = getString(R.string.HISTORY_ACTIVATE_VALUE_SUBTITLE)
        val items = listOf(
            HistoryActivationItem(
                R.drawable.activation_file,
                R.string.HISTORY_ACTIVATE_VALUE_GENERATE_INVOICES,
            ),
            HistoryActivationItem(
                R.drawable.trending_up,
                R.string.HISTORY_ACTIVATE_VALUE_CHECK_EXPENDITURE,
            ),
            HistoryActivationItem(
                R.drawable.help_info,
                R.string.HISTORY_ACTIVATE_VALUE_ALL_TRIP_DETAILS,
            ),
        )
        // List order is display order: invoices, expenditure, then trip details.
        adapter.setItems(items)
        // Set appearance change listeners
        view.findViewById<NestedScrollView>(R.id.scroll_view).bindNestedScrollElevationTo(
            topView = view.findViewById(R.id.navigation),
            bottomView = view.findViewById(R.id.continue_button_container),
        )
    }

    /**
     * Only starts the flow. The result arrives later through onRequirementsSkipped,
     * onRequirementsFulfilled or onRequirementsCompleted.
     */
    private fun continueWithUser(user: User, view: View) {
        requirementController.showCoreRequirements(context, this, user)
    }

    private fun showReminderModal(view: View) {
        Analytics.track(AnalyticsEventFactory.historyActivationLaterTap())
        // showIfSafe is used for the reminder modal, which later calls back through
        // onReminderComplete.
        ActivationReminderModal.newInstance().showIfSafe(childFragmentManager)
    }

    private fun runSkipAction() {
        // Each step is a safe call, so if the destination or any built stage is null, nothing runs
        // and the screen stays open.
        router.handleDestination(NavigationScreenKeys.Dismiss(this, DismissAction.SKIP))?.prepare()?.build()?.execute()
    }

    private fun closeActivation() {
        // Shared by skip and refresh, which both go back rather than finishing the screen.
        navigator.navigateBack()
    }

    override fun onRequirementsSkipped() {
        closeActivation()
    }

    override fun onRequirementsFulfilled(requirements: List<Requirement>) {
        // Skips finishing when the fragment is already closing, so a second finish is not
        // requested for a screen on its way out.
        if (!isClosing()) {
            navigator.finishScreen(HistoryActivationFragment::class)
        }
    }

    /**
     * Called by the reminder modal with the texts for the chosen delay, which are passed on to the
     * success modal.
     */
    override fun onReminderComplete(title: Int, subtitle: Int) {
        ReminderSetSuccessModal.show(title, subtitle, target = this)

    }

    override fun onRequirementsCompleted() {
        // Unlike onRequirementsFulfilled, this finishes the screen without checking isClosing.
        navigator.finishScreen(HistoryActivationFragment::class)
    }

    override fun refresh() {
        // A refresh request closes the screen instead of reloading its static content.
        closeActivation()
    }

    override fun onClose() {
        // Dismisses the screen, which is a separate navigator path from finishScreen and
        // navigateBack.
        navigator.dismissScreen(HistoryActivationFragment::class)
    }

}
