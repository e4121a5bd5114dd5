/*
 * Drives the account activation screen. On resume it shows cached activation content, or fetches
 * it behind a progress modal when nothing is cached, and Continue hands the current user to the
 * requirement summary flow. Completion, retry and requirement changes go to the target fragment
 * when it is an ActivationHost, and otherwise to the navigator. A Later path lets the user set a
 * reminder and shows a success modal once it is set. The lateinit services are read directly in
 * onViewCreated and onResume, so they must be assigned before either runs.
 */
package com.vallato.home.activation

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.vallato.account.requirement.summary.ButtonData
import com.vallato.analytics.Analytics
import com.vallato.core.model.AccountActivationValue
import com.vallato.core.model.Requirement
import com.vallato.core.model.User
import com.vallato.home.R
import com.vallato.home.activation.remind.ActivationReminderModal
import com.vallato.home.activation.remind.ReminderSetSuccessModal
import com.vallato.modal.ErrorModal
import com.vallato.modal.ModalFragment
import com.vallato.modal.ProgressModal
import com.vallato.navigator.BaseScreenFragment
import com.vallato.router.input.DismissAction
import de.rendavia.mticket.response.AccountActivationAdapter
import de.rendavia.mticket.response.ActivationHost
import de.rendavia.mticket.response.ActivationListener
import de.rendavia.mticket.response.AnalyticsEvents
import de.rendavia.mticket.response.AppHomePreferences
import de.rendavia.mticket.response.AppImageLoader
import de.rendavia.mticket.response.Callbacks
import de.rendavia.mticket.response.Destination
import de.rendavia.mticket.response.HomeApi
import de.rendavia.mticket.response.LoadingView
import de.rendavia.mticket.response.Refreshable
import de.rendavia.mticket.response.ReminderListener
import de.rendavia.mticket.response.RequirementSummaryScreen as RequirementController
import de.rendavia.mticket.response.RequirementSummaryListener
import de.rendavia.mticket.response.Router
import de.rendavia.mticket.response.UserStore
import de.rendavia.mticket.response.bindNestedScrollElevationTo
import de.rendavia.mticket.response.booleanArgument
import de.rendavia.mticket.response.dismissIfAdded
import de.rendavia.mticket.response.isAddedFragment
import de.rendavia.mticket.response.nullableArgument
import de.rendavia.mticket.response.setGone
import de.rendavia.mticket.response.setVisible
import de.rendavia.mticket.response.showIfSafe
import de.rendavia.mticket.response.toImageViewLoader
import kotlinx.android.synthetic.main.home_fragment_activation.*

class ActivationFragment : BaseScreenFragment(layoutId = R.layout.home_fragment_activation),
    RequirementSummaryListener, LoadingView, ActivationListener, Refreshable, ReminderListener {

    // These optional outro buttons and the payment-skip flag are passed unchanged to the
    // requirement summary when Continue is tapped.
    private var outroPrimaryButtonData: ButtonData? by nullableArgument()
    private var outroSecondaryButtonData: ButtonData? by nullableArgument()
    private var allowSkippingPayment: Boolean by booleanArgument(defaultValue = false)

    // Holds the progress modal so that onPause and both fetch callbacks can dismiss it; it is only
    // assigned when a fetch starts.
    private var activeModal: ModalFragment? = null

    // Null when the target fragment is missing or is not an ActivationHost, and every host
    // callback below then falls back to the navigator.
    private var parentListener: ActivationHost? = null
    private lateinit var adapter: AccountActivationAdapter

    lateinit var router: Router
    lateinit var userStore: UserStore
    lateinit var requirementController: RequirementController
    lateinit var appImageLoader: AppImageLoader
    lateinit var homeService: HomeApi
    lateinit var homeStore: AppHomePreferences

    override fun onAttach(activity: Context) {
        super.onAttach(activity)
        parentListener = targetFragmentCompat as? ActivationHost
    }

    override fun onPause() {
        super.onPause()
        // The modal closes on pause, but a fetch already in flight still stores its result in
        // homeStore when it returns.
        activeModal?.dismissIfAdded()
    }

    override fun onResume() {
        super.onResume()

        // The cached value wins: the network is only called while homeStore has no activation
        // value, so later resumes reuse the first successful result.
        homeStore.activationValue
            .also { value ->
                if (value == null) {
                    activeModal = ProgressModal.Factory.create().showIfSafe(childFragmentManager)
                    homeService.getAccountActivationValue().enqueue(
                        Callbacks.create(
                            { value ->
                                homeStore.activationValue = value
                                // The result is cached before the added check, so a response that
                                // arrives after the fragment detaches is still kept for the next
                                // resume, while views are only touched when the fragment is added.
                                if (isAddedFragment) {
                                    activeModal?.dismissIfAdded()
                                    showActivationValue(value)
                                }
                            },
                            { error ->
                                if (isAddedFragment) {
                                    activeModal?.dismissIfAdded()
                                    // On failure nothing is cached, so the next onResume tries the
                                    // fetch again.
                                    ErrorModal.createForStatus(context, error).showIfSafe(childFragmentManager)
                                }
                            }
                        )
                    )
                } else {
                    showActivationValue(value)
                }
            }
    }

    private fun showActivationValue(value: AccountActivationValue) {
        title.text = value.title
        subtitle.text = value.subtitle
        adapter.submitAccountActivationItems(value.items)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Any stored reminder intent URL is cleared as soon as this screen's view is created.
        homeStore.reminderIntentUrl = null

        later.setOnClickListener(this::onLaterClicked)

        recycler_view.layoutManager = LinearLayoutManager(context)
        recycler_view.setHasFixedSize(true)
        adapter = AccountActivationAdapter(appImageLoader.toImageViewLoader())
        recycler_view.adapter = adapter

        val user = userStore.user
        if (user == null) {
            // Without a signed-in user the screen hides itself and leaves
            view.setGone()
            // The back navigation is posted to the main looper instead of running inside
            // onViewCreated, and the early return skips the button wiring that needs a user.
            Handler(Looper.getMainLooper()).post {
                navigateBack()
            }
            return
        } else {
            view.setVisible()
        }

        // The lambda supplies the analytics event for the continue button.
        continue_button.setTextWithAnalytics(getString(R.string.ACCOUNTS_ACTIVATE_VALUE_CONTINUE)) {
            AnalyticsEvents.activationContinueTap()
        }
        continue_button.setOnClickListener {
            // The user passed here is the one read at view creation; it is not read again at click
            // time.
            onContinueClicked(user)
        }

        scroll_view.bindNestedScrollElevationTo(navigation, continue_button_container)
    }

    private fun onLaterClicked(button: View) {
        Analytics.track(AnalyticsEvents.onLaterTap())
        ActivationReminderModal.newInstance().showIfSafe(childFragmentManager)
    }

    private fun navigateBack() {
        // Each step of the chain is null-safe, so if the router returns nothing for the close
        // destination, no navigation happens.
        router.handleDestination(Destination.Close(this, DismissAction.BACK))
            ?.prepare()?.build()?.execute()
    }

    private fun onContinueClicked(user: User) {
        requirementController.showActivationSummary(context, this, user, outroPrimaryButtonData, outroSecondaryButtonData, allowSkippingPayment)
    }

    // Shared by refresh and onRetryRequested: with no host the navigator closes, and otherwise the
    // host is told that activation finished.
    private fun completeActivation() {
        when (val listener = parentListener) {
            null -> navigator.close()
            else -> listener.onActivationFinished()
        }
    }

    // Unlike completeActivation, the no-host case finishes only the ActivationFragment screen
    // instead of closing.
    override fun onCompleteRequested() {
        when (val listener = parentListener) {
            null -> navigator.finishScreen(ActivationFragment::class)
            else -> listener.onActivationFinished()
        }
    }

    override fun refresh() {
        completeActivation()
    }

    override fun onRetryRequested() {
        completeActivation()
    }

    override fun onRequirementsChanged(requirements: List<Requirement>) {
        when (val listener = parentListener) {
            null -> {
                // With no host, the screen is finished only when the fragment is no longer added;
                // while it is added, a change in requirements leaves it in place.
                if (!isAddedFragment)
                    navigator.finishScreen(ActivationFragment::class)
            }
            else -> listener.onActivationRequirementsChanged()
        }
    }

    override fun onDismissRequested() {
        navigator.removeScreen(ActivationFragment::class)
    }

    override fun onReminderComplete(title: Int, subtitle: Int) {
        // The Int title and subtitle from the reminder flow are passed on with the success
        // drawable, and this fragment is the modal's host.
        ReminderSetSuccessModal.show(title, subtitle, R.drawable.states_success_visual, this)
    }

    companion object {

        /**
         * targetFragment is set as the target with request code 0, and onAttach reads it to find
         * the host. The defaults give no host, no outro buttons and no payment skipping.
         */
        fun newInstance(targetFragment: Fragment? = null,
            outroPrimaryButtonData: ButtonData? = null,
            outroSecondaryButtonData: ButtonData? = null,
            allowSkippingPayment: Boolean = false
        ) = ActivationFragment().apply {
            this.outroPrimaryButtonData = outroPrimaryButtonData
            this.outroSecondaryButtonData = outroSecondaryButtonData
            this.allowSkippingPayment = allowSkippingPayment
            setTargetFragmentWithRequest(targetFragment, 0)
        }
    }
}
