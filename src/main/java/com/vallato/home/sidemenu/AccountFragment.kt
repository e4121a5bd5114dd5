/*
 * Shows the account side menu as a list and turns its taps into navigation. onViewCreated builds
 * an AccountAdapter whose callbacks record an analytics event and dispatch an action to a
 * StateMachine seeded with the session's user. The machine's state is observed for the view's
 * lifetime: each emission updates the adapter's user and mobility budget, and any effect goes to
 * handleAction, which navigates and then dispatches Started. The fragment also listens to the user
 * session, so refreshUser pushes fresh user data into the same machine, and it pops back to itself
 * when sign-in, requirement or dismiss flows report back.
 */
package com.vallato.home.sidemenu

import android.os.Bundle
import android.view.View
import com.vallato.account.profile.MyAccountFragment
import com.vallato.account.providers.ProvidersFragment
import com.vallato.analytics.Analytics
import com.vallato.core.model.PaymentMethodType
import com.vallato.core.model.Requirement
import com.vallato.core.model.isTest
import com.vallato.core.state.observeWithOwner
import com.vallato.feedback.fragments.FeedbackHeadlessFragment
import com.vallato.history.TripHistoryFragment
import com.vallato.home.R
import com.vallato.home.activation.ActivationFragment
import com.vallato.navigator.BaseScreenFragment
import com.vallato.recycler.adapter.ItemClickSource
import com.vallato.remoteconfig.flag.ChristmasIcons
import com.vallato.remoteconfig.flag.No_SideMenuFeedback
import com.vallato.router.input.DismissAction
import com.vallato.ui.molecule.SpacingStyle
import com.vallato.settings.SettingsFragment
import com.vallato.settings.support.SupportFragment
import com.vallato.terms.legal.LegalListFragment
import de.rendavia.mticket.response.AccountEvent as AccountAction
import de.rendavia.mticket.response.AccountAdapter
import de.rendavia.mticket.response.AccountMenuListener
import de.rendavia.mticket.response.AccountNavigationEvent
import de.rendavia.mticket.response.AccountState
import de.rendavia.mticket.response.ActionRegistry
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.AppImageLoader
import de.rendavia.mticket.response.BudgetUiMapper
import de.rendavia.mticket.response.Dismissable2
import de.rendavia.mticket.response.ExternalCall
import de.rendavia.mticket.response.FragmentUtils
import de.rendavia.mticket.response.LoadingView
import de.rendavia.mticket.response.NavigationScreenKeys
import de.rendavia.mticket.response.NetworkConfig
import de.rendavia.mticket.response.PoweredByTrafiBinding
import de.rendavia.mticket.response.RequirementSummaryListener
import de.rendavia.mticket.response.RequirementSummaryScreen
import de.rendavia.mticket.response.SoonNavigatingItem
import com.vallato.core.state.StateMachine
import de.rendavia.mticket.response.UserSession
import de.rendavia.mticket.response.UserStoreListener
import de.rendavia.mticket.response.configure
import de.rendavia.mticket.response.setVisibleOr
import de.rendavia.mticket.response.slideInFromBottom
import de.rendavia.mticket.response.toImageViewLoader
import de.rendavia.mticket.response.updateUser
import javax.inject.Inject

internal class AccountFragment : BaseScreenFragment(layoutId = R.layout.home_fragment_account), UserStoreListener, LoadingView, AccountMenuListener, Dismissable2, RequirementSummaryListener {

    @Inject
    lateinit var christmasIcons: ChristmasIcons

    @Inject
    lateinit var noSideMenuFeedbackConfig: No_SideMenuFeedback

    @Inject
    lateinit var configStore: NetworkConfig

    @Inject
    lateinit var router: ActionRegistry

    @Inject
    lateinit var accountMobilityBudgetMapper: BudgetUiMapper

    @Inject
    lateinit var userStore: UserSession

    @Inject
    lateinit var requirementController: RequirementSummaryScreen

    @Inject
    lateinit var appImageLoader: AppImageLoader

    /**
     * Lazy, so the injected userStore is in place before the first read; the initial state holds
     * whatever user the session has at that moment, which may be null.
     */
    private val stateStore: StateMachine<AccountState, AccountAction> by lazy { StateMachine(AccountState(userStore.user)) }

    /**
     * Pairs each text of the string array with the icon at the same index, so the two resource
     * arrays must stay in the same order; an index missing from the icon array yields -1.
     */
    private fun loadNavigationItems(): List<SoonNavigatingItem> {
        val navigationTexts = resources.getStringArray(R.array.home_soon_navigation_text).toList()
        val iconArray = resources.obtainTypedArray(R.array.home_soon_navigation_icons)

        return navigationTexts
            .mapIndexed { index: Int, navigationText: String -> SoonNavigatingItem(navigationText, ItemClickSource.CLICKING, SpacingStyle.CENTERED, iconArray.getResourceId(index, -1)) }
            .also { iconArray.recycle() }
    }

    /**
     * Screens opened by this fragment go straight through the navigator, while destinations
     * resolved by the router may come back null, in which case the ?. chain executes nothing.
     */
    private fun handleAction(event: AccountNavigationEvent) {
        when (event) {
            AccountNavigationEvent.EmptyEvent.INSTANCE -> FragmentUtils.checkFragment(this)
            AccountNavigationEvent.CloseEvent.INSTANCE -> FeedbackHeadlessFragment.show(navigator)
            AccountNavigationEvent.BackEvent.INSTANCE, AccountNavigationEvent.ErrorEvent.INSTANCE -> router.handleExternalCall(ExternalCall.Back)
            AccountNavigationEvent.PauseEvent.INSTANCE -> navigator.navigateTo(TripHistoryFragment()).slideInFromBottom().execute()
            AccountNavigationEvent.DismissEvent.INSTANCE -> router.handleDestination(NavigationScreenKeys.Dismiss(this, DismissAction.CLOSE))?.next()?.execute()
            // Signed out, the rows that need an account open the sign-in greeting; this screen is its target.
            AccountNavigationEvent.RefreshEvent.INSTANCE -> router.handleDestination(NavigationScreenKeys.UserLogin(this, DismissAction.CLOSE))?.slideInFromBottom()?.execute()
            AccountNavigationEvent.ResumeEvent.INSTANCE -> router.handleDestination(NavigationScreenKeys.PaymentMethodList)?.slideInFromBottom()?.execute()
            AccountNavigationEvent.HelpEvent.INSTANCE -> navigator.navigateTo(ProvidersFragment.newInstance()).slideInFromBottom().execute()
            AccountNavigationEvent.LogoutEvent.INSTANCE -> navigator.navigateTo(SettingsFragment()).slideInFromBottom().execute()
            AccountNavigationEvent.RetryEvent.INSTANCE -> navigator.navigateTo(SupportFragment()).slideInFromBottom().execute()
            AccountNavigationEvent.ReloadEvent.INSTANCE -> navigator.navigateTo(LegalListFragment.newInstance()).slideInFromBottom().execute()
            AccountNavigationEvent.ContactEvent.INSTANCE -> navigator.navigateTo(ActivationFragment.newInstance()).slideInFromBottom().execute()
            // The accessibility row is only shown for a non-empty link, and a null link here
            // leaves the tap without effect.
            AccountNavigationEvent.OpenEvent.INSTANCE -> {
                configStore.getAccessibilityDeclarationLink()?.let {
                    navigator.navToUrl(it, getString(R.string.ACCOUNT_ACCESSIBILITY), "Accessibility")
                }
            }
            is AccountNavigationEvent.OpenMyAccount -> {
                // Gender counts as required when the personal details requirement is missing, and
                // the address counts as required whenever an address requirement exists at all.
                navigator.navigateTo(MyAccountFragment.create(
                    profile = event.user.profile,
                    genderRequired = event.user.requirements.personalDetails.personalDetails?.isGenderRequired ?: true,
                    addressRequired = event.user.requirements.addressDetails != null
                )).slideInFromBottom().execute()
            }
            is AccountNavigationEvent.FulfillForMemberships -> requirementController.showMembershipRequirements(context, this, event.user)
        }

        // Runs after every branch, including those that navigated nowhere because the router or
        // config returned null.
        stateStore.dispatch(AccountAction.Started.INSTANCE)
    }

    /**
     * Called by the session as a listener and once from onViewCreated; it always reads the
     * session's current user rather than a cached one.
     */
    override fun refreshUser() {
        stateStore.dispatch(AccountAction.UserUpdated(userStore.user))
    }

    override fun onRequirementsFulfilled(requirements: List<Requirement>) {
        // Pops back to this screen first, so the Refreshed action is handled with this fragment on
        // top.
        navigator.popTo(AccountFragment::class)
        stateStore.dispatch(AccountAction.Refreshed.INSTANCE)
    }

    override fun getAnalytics() = AnalyticsEventFactory.accountScreen()

    override fun onClose() {
        navigator.popTo(AccountFragment::class)
    }

    override fun dismiss() {
        navigator.popTo(AccountFragment::class)
    }

    override fun onCompleted() {
        navigator.popTo(AccountFragment::class)
    }

    /** The sign-in that the greeting opened from this tab has finished: back to the tab, which shows the user. */
    override fun onLoggedIn() = onCompleted()

    /**
     * Unlike the other callbacks, this clears the whole back stack instead of returning to this
     * screen.
     */
    override fun hideToolbar() {
        navigator.popAll()
    }

    /**
     * Removes the listener added in onViewCreated, so the session stops calling refreshUser once
     * the view is gone.
     */
    override fun onDestroyView() {
        userStore.removeListener(this)
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Each start, including a return from a screen opened here, dispatches the session's
        // current user.
        stateStore.dispatch(AccountAction.DidEnterForeground(userStore.user))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val poweredBy = PoweredByTrafiBinding.bind(view)
        // Dispatches the session's user before the adapter exists; the adapter only receives user
        // data through the observer set up below.
        refreshUser()

        // The accessibility row is visible only when the link is neither null nor empty.
        val accountAdapter = AccountAdapter(
            context = context,
            isTest = appInfo.isTest(),
            accessibilityVisible = !configStore.getAccessibilityDeclarationLink().isNullOrEmpty(),
            appImageLoader = appImageLoader.toImageViewLoader(),
            app = appInfo.appName,
            userAccountSupported = appInfo.userAccountSupported,
            noSideMenuFeedbackConfig = noSideMenuFeedbackConfig,
            christmasTime = christmasIcons.enabled(),
            onLoginAction = {
                if (userStore.user != null) {
                    // Analytics tells signed-in and signed-out taps apart, but both cases dispatch
                    // the same Stopped action.
                    Analytics.track(AnalyticsEventFactory.profileClicked())
                } else {
                    Analytics.track(AnalyticsEventFactory.loginClicked())
                }
                stateStore.dispatch(AccountAction.Stopped.INSTANCE)
            },
            onFavoritesAction = {
                Analytics.track(AnalyticsEventFactory.favoritesClicked())
                stateStore.dispatch(AccountAction.Paused.INSTANCE)
            },
            onHelpAction = {
                Analytics.track(AnalyticsEventFactory.helpClicked())
                stateStore.dispatch(AccountAction.Resumed.INSTANCE)
            },
            // Only offered when the router can handle the external back call
            onCloseAction = if (router.hasExternalCallHandler(ExternalCall.Back::class)) {
                {
                    Analytics.track(AnalyticsEventFactory.closeClicked())
                    // When the router has no handler for the back call, null is passed and the
                    // adapter gets no close callback.
                    stateStore.dispatch(AccountAction.Launched.INSTANCE)
                }
            } else null,
            onTicketScanAction = {
                Analytics.track(AnalyticsEventFactory.ticketScanClicked())
                stateStore.dispatch(AccountAction.Dismissed.INSTANCE)
            },
            onQRScan = {
                Analytics.track(AnalyticsEventFactory.qrScanClicked())
                stateStore.dispatch(AccountAction.Opened.INSTANCE)
            },
            onSettingsAction = {
                Analytics.track(AnalyticsEventFactory.settingsClicked())
                stateStore.dispatch(AccountAction.Loaded.INSTANCE)
            },
            onBackAction = {
                stateStore.dispatch(AccountAction.Closed.INSTANCE)
            },
            onContactAction = {
                Analytics.track(AnalyticsEventFactory.contactClicked())
                stateStore.dispatch(AccountAction.Reset.INSTANCE)
            },
            onFeedbackAction = {
                Analytics.track(AnalyticsEventFactory.feedbackClicked())
                stateStore.dispatch(AccountAction.Finished.INSTANCE)
            },
            onLegalAction = {
                Analytics.track(AnalyticsEventFactory.legalClicked())
                stateStore.dispatch(AccountAction.Cancelled.INSTANCE)
            },
            onSupportAction = {
                stateStore.dispatch(AccountAction.Confirmed.INSTANCE)
            },
            soonNavigation = loadNavigationItems()
        )

        poweredBy.recyclerView.adapter = accountAdapter

        // Attribution visibility comes from a boolean resource, so it can differ per build flavour
        // or configuration without code changes.
        poweredBy.poweredByTrafi.setVisibleOr(resources.getBoolean(R.bool.home_show_attribution))

        // Registered only after the adapter is attached; onDestroyView removes it, so the pairing
        // follows the view's lifecycle, not the fragment's.
        userStore.addListener(this)

        with(poweredBy.recyclerView) {
            configure(context, 0)
            adapter = accountAdapter
        }

        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed. The budget
        // comes from the first payment method of type MOBILITY_BUDGET: for methods [card, budget
        // method with budget b] the mapper gets b; with no such method or a null budget, null is
        // passed.
        stateStore.observeWithOwner(viewLifecycleOwner) { _, state: AccountState ->
            accountAdapter.updateUser(state.getUser(), mobilityBudget = state.getUser()?.paymentMethods?.firstOrNull { it.type == PaymentMethodType.MOBILITY_BUDGET }?.mobilityBudget?.let { accountMobilityBudgetMapper.toUiModel(it) })
            // Effects are handled on every emission that carries one, after the adapter has been
            // updated with that emission's user.
            state.getEffect()?.let { handleAction(it) }
        }
    }

}
