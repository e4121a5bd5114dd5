/*
 * Acts as a headless router that decides which onboarding screen comes next and shows it. Each
 * callback from a child screen first updates the onboarding flags in AppSettings and then calls
 * routeNext. routeNext asks HomeSectionsFactory for the pending intro states and navigates to the
 * screen for the first one; when the list is empty, it tells the main activity the launch is
 * complete and finishes this router. The lateinit fields must be set before initContent posts the
 * first route. The registry, config and A/B flags are Lazy, so each is only resolved when a branch
 * needs it. Two instance flags shape navigation: skipNextRedirect drops the slide-in animation for
 * one transition, and exitWarningShown turns the second back press into finishing the activity.
 */
package com.vallato.whitelabel.onboarding

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.compose.runtime.internal.StabilityInferred
import com.vallato.account.requirement.UserBirthdayPickerFragment
import com.vallato.account.requirement.summary.ButtonData
import com.vallato.analytics.Analytics
import com.vallato.analytics.FlowStep
import com.vallato.core.model.AppInfo
import com.vallato.core.model.Config
import com.vallato.core.model.Term
import com.vallato.home.activation.ActivationFragment
import com.vallato.navigator.HeadlessFragment
import com.vallato.remoteconfig.flag.AB_NewJelbiOnboarding
import com.vallato.remoteconfig.flag.AB_SkipOnboardingAuth
import com.vallato.router.input.DismissAction
import com.vallato.router.input.InputVisibility
import com.vallato.terms.AnalyticTermsFragment
import com.vallato.whitelabel.MainActivity
import com.vallato.whitelabel.R
import com.vallato.whitelabel.splash.SplashFragment
import de.rendavia.mticket.response.Action3 as Action
import de.rendavia.mticket.response.ActionListener
import de.rendavia.mticket.response.ActionRegistry
import de.rendavia.mticket.response.ActivationListener
import de.rendavia.mticket.response.AnalyticTermsListener
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.AppSettings
import de.rendavia.mticket.response.BirthdayPickerListener
import de.rendavia.mticket.response.DeepLinkParser
import de.rendavia.mticket.response.HomeSectionsFactory
import de.rendavia.mticket.response.IntroState
import de.rendavia.mticket.response.LoginListener
import de.rendavia.mticket.response.NavigationScreenKeys
import de.rendavia.mticket.response.OnboardingListener
import de.rendavia.mticket.response.OnboardingStepsProvider as OnboardingStepsBuilder
import dagger.Lazy
import de.rendavia.mticket.response.TermsListener
import de.rendavia.mticket.response.TermsParentListener
import de.rendavia.mticket.response.UserSession
import de.rendavia.mticket.response.VoucherPreferences
import de.rendavia.mticket.response.booleanArgument
import de.rendavia.mticket.response.isAttached as isFragmentActive
import de.rendavia.mticket.response.slideInFromBottom

@StabilityInferred(parameters = 0)
class OnboardingRouterFragment : HeadlessFragment(), OnboardingListener, TermsListener, LoginListener, ActivationListener, ActionListener, AnalyticTermsListener, BirthdayPickerListener, TermsParentListener {

    lateinit var mainActivity: MainActivity
    lateinit var launchRouter: HomeSectionsFactory
    lateinit var appInfo: AppInfo
    lateinit var appSettings: AppSettings
    lateinit var userStore: UserSession
    lateinit var sessionHelper: VoucherPreferences
    lateinit var router: Lazy<ActionRegistry>
    private var showSplash by booleanArgument()
    lateinit var config: Lazy<Config>
    lateinit var abSkipOnboardingAuth: Lazy<AB_SkipOnboardingAuth>
    lateinit var abNewJelbiOnboarding: Lazy<AB_NewJelbiOnboarding>
    /**
     * Set by onAction and cleared by the first later wrapUnlessSkipped call. Only one transition
     * loses its animation, but branches that never call wrapUnlessSkipped leave the flag pending.
     */
    private var skipNextRedirect = false

    /**
     * Both activation and login are marked done before routing, so the next buildHomeItems call
     * sees both steps as finished.
     */
    override fun onLoginSkipped() {
        appSettings.setOnboardingActivationCompleted(true)
        appSettings.setOnboardingLoginCompleted(true)
        routeNext()
    }

    override fun onBirthdaySelected() {
        routeNext()
    }

    override fun onLoggedIn() {
        val user = userStore.user
        // Without a known user or payment method list, activation counts as completed
        val hasPaymentMethods = user?.paymentMethods?.let { !it.isEmpty() } ?: true
        // For a user with an empty paymentMethods list this writes false, leaving activation open
        // for the router. One or more payment methods writes true.
        appSettings.setOnboardingActivationCompleted(hasPaymentMethods)
        appSettings.setOnboardingLoginCompleted(true)
        routeNext()
    }

    override fun onOnboardingComplete() {
        appSettings.setOnboardingCompleted(true)
        Analytics.track(AnalyticsEventFactory.batchOnboardingCompleteEvents())
        routeNext()
    }

    override fun onTermsAccepted(terms: List<Term>) {
        routeNext()
    }

    /** The terms screen (TermsFragment) reports its accepted terms and its back press here. */
    override fun onAnalyticTermsChanged(analyticTerms: List<Term>) = onTermsAccepted(analyticTerms)

    /**
     * The listener's back event shares the same two-press exit handling as
     * onOnboardingBackPressed.
     */
    override fun onBack() = onBackRequested()

    override fun onAnalyticTermsAccepted(terms: List<Term>) {
        routeNext()
    }

    override fun onActivationSkipped() {
        appSettings.setOnboardingActivationCompleted(true)
        routeNext()
    }

    override fun onActivationCompleted() {
        appSettings.setOnboardingActivationCompleted(true)
        routeNext()
    }

    /**
     * Cancelling or closing a flow does not route onward; either one ends the whole activity.
     */
    override fun onFlowCancelled() {
        activity?.finish()
    }

    override fun onFlowClosed() {
        activity?.finish()
    }

    override fun initContent() {
        // Routing is posted to the main looper, so it runs after the current message finishes. The
        // isFragmentActive check skips it if the fragment was detached in the meantime.
        Handler(Looper.getMainLooper()).post {
            if (isFragmentActive()) {
                routeNext()
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    /**
     * The intro list is rebuilt on each call from the current settings and showSplash, so the
     * route depends on the flags written just before the call. Only the first state is acted on.
     * Most branches clear the back stack first, so the new screen replaces any earlier step rather
     * than stacking on it.
     */
    private fun routeNext() {
        val introStates = launchRouter.buildHomeItems(showSplash)
        if (introStates.isEmpty()) {
            // Nothing left to show: continue to the main screen and close this router.
            mainActivity.onLaunchCompleted()
            finish()
        } else {
            when (val introState = introStates.first()) {
                is IntroState.LoadingIntro -> {
                    // While the navigator is restoring state, the transaction is allowed to lose
                    // state so that it can still execute. Otherwise it executes normally.
                    val transaction = navigator.navigateTo(SplashFragment.newInstance(this)).replacing()
                    (if (navigator.isRestoring()) transaction.allowingStateLoss() else transaction).execute()
                }
                is IntroState.ConsumablePaymentIntro -> {
                    navigator.clearBackStack()
                    // handleDestination can return null, in which case the safe calls skip
                    // navigation and nothing is shown.
                    router.get().handleDestination(NavigationScreenKeys.ConsumablePayment(this, introState.paymentType))
                        ?.replacing()?.wrapUnlessSkipped()?.allowingStateLoss()?.execute()
                }
                is IntroState.OnboardingIntro -> {
                    // The same flag value selects both the steps list and the destination, which
                    // keeps the two consistent.
                    val isNewJelbiOnboardingEnabled = abNewJelbiOnboarding.get().enabled()
                    val steps = OnboardingStepsBuilder.INSTANCE.getOnboardingSteps(requireContext(), appInfo, isNewJelbiOnboardingEnabled)
                    navigator.clearBackStack()
                    if (isNewJelbiOnboardingEnabled) {
                        router.get().handleDestination(NavigationScreenKeys.NewJelbiOnboarding(this, steps))
                            ?.replacing()?.allowingStateLoss()?.execute()
                    } else {
                        router.get().handleDestination(NavigationScreenKeys.Onboarding(this, steps))
                            ?.replacing()?.allowingStateLoss()?.execute()
                    }
                }
                is IntroState.CompletedIntro -> {
                    navigator.clearBackStack()
                    val registry = router.get()
                    // The grouped terms destination is tried first. Only when the registry returns
                    // null is a plain terms screen built from the config terms with its input
                    // hidden, and if that also yields null, nothing is shown.
                    val cachedKey = registry.handleDestination(NavigationScreenKeys.GroupedTermsDestination(this))
                    val destination = if (cachedKey != null) {
                        cachedKey
                    } else {
                        val terms = config.get().terms
                        val screenKey = NavigationScreenKeys.TermsDestination(
                            terms,
                            appInfo.appName,
                            this,
                            inputVisibility = InputVisibility.Hidden
                        )
                        registry.handleDestination(screenKey)
                    }
                    destination?.replacing()?.wrapUnlessSkipped()?.allowingStateLoss()?.execute()
                }
                is IntroState.IdleIntro -> {
                    navigator.clearBackStack()
                    navigator.navigateTo(AnalyticTermsFragment.create(this, config.get().terms))
                        .replacing().wrapUnlessSkipped().allowingStateLoss().execute()
                }
                is IntroState.ErrorIntro -> {
                    // With the skip-auth flag on, login is bypassed through the same path as a
                    // user skip, which sets both flags and routes again. The return stops this
                    // branch from also opening the login screen.
                    if (abSkipOnboardingAuth.get().enabled()) {
                        onLoginSkipped()
                        return
                    }
                    navigator.clearBackStack()
                    router.get().handleDestination(NavigationScreenKeys.UserLogin(
                        this,
                        DismissAction.SKIP,
                        popTransversally = true
                    ))?.replacing()?.allowingStateLoss()?.execute()
                }
                is IntroState.SkippedIntro -> {
                    navigator.clearBackStack()
                    navigator.navigateTo(UserBirthdayPickerFragment.newInstance(this))
                        .replacing().wrapUnlessSkipped().allowingStateLoss().execute()
                }
                is IntroState.EmptyIntro -> {
                    // With the flag on, activation is marked done and routing restarts instead of
                    // showing the activation screen.
                    if (abSkipOnboardingAuth.get().enabled()) {
                        onActivationCompleted()
                        return
                    }
                    var route: ButtonData? = null
                    var explore: ButtonData? = null
                    // The route search and explore buttons are built only when the activity
                    // carries no deep link. Otherwise both stay null when ActivationFragment is
                    // created.
                    if (!DeepLinkParser.hasDeepLink(activity, appInfo)) {
                        route = ButtonData(
                            requireContext().getString(R.string.REQUIREMENT_SUMMARY_SUCCESS_ROUTE_SEARCH),
                            FlowStep.ROUTESEARCH,
                            "route_search"
                        )
                        explore = ButtonData(
                            requireContext().getString(R.string.REQUIREMENT_SUMMARY_SUCCESS_HOME),
                            FlowStep.EXPLOREHOME
                        )
                    }
                    navigator.clearBackStack()
                    navigator.navigateTo(ActivationFragment.newInstance(this, route, explore, true))
                        .replacing().wrapUnlessSkipped().allowingStateLoss().execute()
                }
                is IntroState.DismissedIntro -> {
                    navigator.clearBackStack()
                    router.get().handleDestination(NavigationScreenKeys.Dismissed(this))
                        ?.replacing()?.allowingStateLoss()?.wrapUnlessSkipped()?.execute()
                }
                is IntroState.MobilityBudgetAutoClaim -> {
                    navigator.clearBackStack()
                    router.get().handleDestination(NavigationScreenKeys.MobilityBudgetClaim(this, introState.mbCode))
                        ?.replacing()?.allowingStateLoss()?.wrapUnlessSkipped()?.execute()
                }
            }
        }
    }

    /**
     * Returns the action unchanged exactly once after skipNextRedirect was set, and clears the
     * flag; every other call adds the slide-in-from-bottom animation. For example, after onAction
     * the next screen that passes through here appears without animation, and the one after it
     * slides in.
     */
    private fun Action.wrapUnlessSkipped() = if (skipNextRedirect) {
        skipNextRedirect = false
        this@wrapUnlessSkipped
    } else {
        this@wrapUnlessSkipped.slideInFromBottom()
    }

    /**
     * Once set, this flag is never reset for the instance, so every later back press finishes the
     * activity.
     */
    private var exitWarningShown = false

    override fun onOnboardingBackPressed() = onBackRequested()

    override fun onBackRequested() {
        if (exitWarningShown) {
            activity?.finish()
        } else {
            Toast.makeText(context, R.string.APP_EXIT_CONFIRMATION, Toast.LENGTH_SHORT).show()
            exitWarningShown = true
        }
    }

    /**
     * The splash is turned off so later buildHomeItems calls run without it, and the next
     * transition's animation is suppressed. The current screen is popped unless the navigator is
     * restoring, and then routing runs again.
     */
    override fun onAction() {
        showSplash = false
        skipNextRedirect = true
        if (!navigator.isRestoring()) {
            navigator.popBackStack()
        }
        routeNext()
    }

    companion object Factory {
        /**
         * showSplash is written into the fragment arguments, so routeNext reads the same value
         * after the fragment is recreated.
         */
        fun create(showSplash: Boolean) = OnboardingRouterFragment().apply { this.showSplash = showSplash }
    }
}
