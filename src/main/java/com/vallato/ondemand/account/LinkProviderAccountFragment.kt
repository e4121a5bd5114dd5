/*
 * Shows a screen where the user can link an existing provider account, register a new one or put
 * it off, and reports the outcome to the fragment that opened it. Button taps and listener
 * callbacks become LinkProviderAccountEvent dispatches on a SessionStore seeded from the state
 * argument. The observer set up in onViewCreated renders each new state, writes it back to the
 * state property, and passes any effect to handleEffect. handleEffect either calls the service,
 * whose results come back as further events, or navigates and notifies the host through
 * TripSummaryListener. Instances must come from newInstance or newInstanceForRelogin, so that the
 * arguments and target fragment are set before the view is created.
 */
package com.vallato.ondemand.account

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.vallato.analytics.Analytics
import com.vallato.core.model.DeepLinkAndroid
import com.vallato.core.model.Provider
import com.vallato.core.model.ProviderRequirementRequest
import com.vallato.core.model.ProviderWithRequirements
import com.vallato.core.model.RegisterProviderRequest
import com.vallato.core.model.Requirement
import com.vallato.core.model.VehicleType
import com.vallato.core.state.observeWithOwner
import com.vallato.core.util.disposeAfter
import com.vallato.core.util.disposeOnOwnerEvent
import com.vallato.modal.ErrorModal
import com.vallato.modal.ProgressModal
import com.vallato.navigator.BaseScreenFragment
import com.vallato.ondemand.account.details.LoginDetailsFragment
import com.vallato.ondemand.account.steps.FinishRegistrationStepsFragment
import de.rendavia.mticket.response.AccountDetailsBinding
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.Availability as Conductor
import de.rendavia.mticket.response.ImageNameFactory
import de.rendavia.mticket.response.AccountFlowEvent as LinkProviderAccountEvent
import de.rendavia.mticket.response.UserSession
import de.rendavia.mticket.response.MessageToaster
import de.rendavia.mticket.response.ScreenTransaction as NavigationCommand
import de.rendavia.mticket.response.RequirementSummaryListener
import de.rendavia.mticket.response.RequirementSummaryScreen
import com.vallato.core.state.StateMachine as SessionStore
import de.rendavia.mticket.response.ProviderAccountService as SharedAccountService
import de.rendavia.mticket.response.ProviderAccountListener as TripSummaryListener
import de.rendavia.mticket.response.booleanArg
import de.rendavia.mticket.response.createAppDeepLink
import de.rendavia.mticket.response.createWebDeepLink
import de.rendavia.mticket.response.dismissModal
import de.rendavia.mticket.response.enumArg
import de.rendavia.mticket.response.getImageResIdentifier
import de.rendavia.mticket.response.hasPaidRegistration
import de.rendavia.mticket.response.makeVisible
import de.rendavia.mticket.response.nullableIntArg
import de.rendavia.mticket.response.parcelableArg
import de.rendavia.mticket.response.screenContext
import de.rendavia.mticket.response.setGoneIf
import de.rendavia.mticket.response.setVisible
import de.rendavia.mticket.response.showModal
import de.rendavia.mticket.response.showModalOnce
import de.rendavia.mticket.response.then
import de.rendavia.mticket.response.withFadeAnimation
import de.rendavia.mticket.response.withSlideAnimation
import java.util.Locale

class LinkProviderAccountFragment : BaseScreenFragment(
        layoutId = R.layout.ondemand_account_fragment_link_account
), RequirementSummaryListener, Conductor, TripSummaryListener {

    /**
     * Read from onViewCreated onward and by the lazy progressModal, so create must set it before
     * the fragment is shown.
     */
    private var provider: Provider by parcelableArg()

    private var vehicleType: VehicleType by enumArg()

    /**
     * Seeds stateMachine on first access and is then overwritten by the observer with every
     * emitted state, so it always holds the last rendered state.
     */
    private var state: LinkProviderAccountState by parcelableArg()

    /**
     * When null, success shows no in-app notification; the value is also passed on to
     * FinishRegistrationStepsFragment.
     */
    private var successMessageRes: Int? by nullableIntArg()

    /**
     * When true, cancel and success leave this screen on the back stack and only notify the host;
     * isAvailable also returns it.
     */
    private var overrideBackNavigation: Boolean by booleanArg(defaultValue = false)

    /**
     * Read once in onViewCreated and reset to false there, so a later view creation does not start
     * linking again.
     */
    private var shouldStartAccountLinking: Boolean by booleanArg(defaultValue = false)

    private var enableRegistration: Boolean by booleanArg(defaultValue = true)

    lateinit var inAppNotificationPresenter: MessageToaster

    lateinit var service: SharedAccountService

    /**
     * Built on first use, so its title is formatted with provider.id only when registration first
     * shows progress.
     */
    private val progressModal: ProgressModal by lazy {
        ProgressModal.create(
                requireContext().resources.getString(R.string.VEHICLE_SHARING_LINK_ACCOUNT_REGISTER_MODAL_TITLE_PLACEHOLDER, provider.id),
                false
        )
    }

    /**
     * Derived from the current state rather than stored, so it follows whatever state the observer
     * last wrote.
     */
    private val relogin: Boolean
        get() = state.isReloginContext

    /**
     * Created from state on first access; later writes to state do not reseed it.
     */
    private val stateMachine: SessionStore<LinkProviderAccountState, LinkProviderAccountEvent> by lazy { SessionStore(state) }

    lateinit var userStore: UserSession

    lateinit var requirementController: RequirementSummaryScreen

    // The target screen has to implement the listener that receives the linking result.
    private val host: TripSummaryListener
        get() {
            val target = targetFragmentCompat
            val message = "Must implement ${TripSummaryListener::class}."
            // The check runs on every access, so a target that is missing or of the wrong type
            // fails only when a callback first reaches the host.
            if (target !is TripSummaryListener) {
                throw IllegalStateException(message)
            }
            return target
        }

    /**
     * Turns one effect from the state machine into side effects. Service calls feed their results
     * back as events, and navigation effects open the next screen with this fragment as their
     * listener.
     */
    private fun handleEffect(effect: Effect) {
        when (effect) {
            is Effect.FetchRequirements -> {
                // The request is built from the effect's provider and connection type plus this
                // screen's vehicleType, and the result arrives as RequirementsResponseReturned.
                val disposable = service.getRequirements(
                        ProviderRequirementRequest(
                                effect.provider.id,
                                vehicleType,
                                effect.connectionType
                        )
                ).then { result ->
                    stateMachine.dispatch(LinkProviderAccountEvent.RequirementsResponseReturned(result))
                }

                // Tied to the view lifecycle, so the requirements callback is bound to this view's
                // lifetime.
                disposable.disposeOnOwnerEvent(viewLifecycleOwner)
            }

            is Effect.ShowError -> {
                ErrorModal.create(context, effect.error).showModal(childFragmentManager)
            }

            is Effect.FulfillRequirements -> {
                requirementController.showProviderRequirements(
                        context,
                        this,
                        effect.providerWithRequirements,
                        R.string.ACCOUNTS_COMPLETE_PROFILE_TITLE
                )
            }

            is Effect.OpenLinkAccountWebUrl -> {
                queueNavigation {
                    NavigationCommand.open(
                            navigator,
                            LinkAccountWebFragment.newInstance(this, effect.providerId, vehicleType, effect.url)
                    ).build().withSlideAnimation().execute()
                }
            }

            is Effect.OpenDeepLink -> {
                // When neither an app link nor a web URL resolves, the effect does nothing.
                effect.connectionDeepLink.resolveDeepLink()?.let { deepLink ->
                    navigator.navToOutboundLink(deepLink, null)
                }
            }

            is Effect.OpenFinishRegistration -> {
                queueNavigation {
                    NavigationCommand.open(
                            navigator,
                            RegisterProviderAccountFragment.newInstance(this, effect.provider, vehicleType)
                    ).build().withFadeAnimation().execute()
                }
            }

            // Unlike the other navigation effects, this one runs directly instead of through
            // queueNavigation.
            Effect.OpenLoginDetails -> {
                NavigationCommand.open(
                        navigator,
                        LoginDetailsFragment(provider.id)
                ).build().withSlideAnimation().execute()
            }

            is Effect.SaveUserAndOpenFinishRegistrationSteps -> {
                // The user is saved before the next screen is queued, so that screen starts with
                // the updated user.
                userStore.save(effect.user)

                queueNavigation {
                    NavigationCommand.open(
                            navigator,
                            FinishRegistrationStepsFragment.create(this, provider, vehicleType, successMessageRes)
                    ).build().withSlideAnimation().execute()
                }
            }

            is Effect.RegisterAccount -> {
                // The result comes back to the state machine as RegisterAccountResultReturned; the
                // observer drives the progress modal from registerAccountInProgress meanwhile.
                service.registerProvider(
                        RegisterProviderRequest(effect.provider.id)
                ).then { result ->
                    stateMachine.dispatch(LinkProviderAccountEvent.RegisterAccountResultReturned(result))
                }
            }

            is Effect.SaveUserAndNotifyLinkingSuccess -> {
                userStore.save(effect.user)

                notifyLinkingSuccess()
            }

            is Effect.NotifyLinkingSuccess -> {
                notifyLinkingSuccess()
            }

            is Effect.NotifyLinkingCancel -> {
                navigateBack()
            }
        }

        // Runs after every branch above, so each handled effect is followed by a Failure event
        // dispatched on the state machine.
        stateMachine.dispatch(LinkProviderAccountEvent.Failure.INSTANCE)
    }

    /**
     * Pops this screen unless overrideBackNavigation is set; the host is told about the cancel in
     * either case.
     */
    private fun navigateBack() {
        if (!overrideBackNavigation) {
            navigator.goBack()
        }
        host.onLinkingCancelled()
    }

    /**
     * All steps run inside one queued navigation block, in order: optional notification, optional
     * back navigation, then the host callback.
     */
    private fun notifyLinkingSuccess() {
        queueNavigation {
            successMessageRes?.also {
                inAppNotificationPresenter.show(getString(it))
            }

            if (!overrideBackNavigation) {
                navigator.goBack()
            }

            host.onLinkingSucceeded()
        }
    }

    override fun trackingData(): Analytics.Event {
        return AnalyticsEventFactory.linkAccountScreen(provider.id, vehicleType.value)
    }

    /**
     * Each call notifies the host of a cancel before returning overrideBackNavigation.
     */
    override fun isAvailable(): Boolean {
        host.onLinkingCancelled()

        return overrideBackNavigation
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val components = AccountDetailsBinding.bind(view)
        val connectionLocalizations = provider.features.connectionLocalizations

        components.navigation.setNavigationOnClickListener {
            navigateBack()
        }

        // A relogin always shows the fixed logged-out texts; otherwise the provider's own
        // connection texts win, with string resources as the fallback.
        if (relogin) {
            components.header.text = getString(R.string.VEHICLE_SHARING_LINK_ACCOUNT_LOGGED_OUT_TITLE)

            components.info.text = getString(R.string.VEHICLE_SHARING_LINK_ACCOUNT_LOGGED_OUT_MESSAGE)
        } else {
            components.header.text = connectionLocalizations?.title ?: getString(R.string.VEHICLE_SHARING_LINK_ACCOUNT_SCREEN_TITLE, provider.name)

            components.info.text = connectionLocalizations?.body ?: getString(R.string.VEHICLE_SHARING_LINK_ACCOUNT_SCREEN_BODY_PLACEHOLDER, provider.name, appInfo.appName)
        }

        components.note.text = connectionLocalizations?.notes

        // Hidden when the provider gives no notes, and always in a relogin.
        components.note.setGoneIf(components.note.text.isNullOrBlank() || relogin)

        val iconImageName = ImageNameFactory.imageUrl(provider.icon.orEmpty(), ImageNameFactory.ImageSize.M)
        val iconRes = resources.getImageResIdentifier(appInfo, iconImageName)

        if (iconRes != null) {
            components.icon.setImageResource(iconRes)
        }

        components.icon.setGoneIf(provider.icon.isNullOrBlank())

        // The relogin label names the provider; otherwise the provider's button title is used,
        // falling back to the generic login string.
        when {
            relogin -> getString(
                    R.string.VEHICLE_SHARING_LINK_ACCOUNT_ACTION_LINK_PLACEHOLDER,
                    provider.name
            )
            else -> connectionLocalizations?.buttonTitle ?: getString(R.string.VEHICLE_SHARING_LINK_ACCOUNT_LOGIN)
        }.also { label -> components.linkButton.setTextWithAnalytics(label) { AnalyticsEventFactory.linkAccountLinkClicked(provider.id, vehicleType.value) } }

        components.linkButton.setOnClickListener(this::onConnectClick)

        // Providers with paid registration get the register-and-pay label; all others get the
        // label naming the provider.
        when {
            provider.hasPaidRegistration -> getString(R.string.VEHICLE_SHARING_LINK_ACCOUNT_ACTION_REGISTER_AND_PAY)
            else                         -> getString(R.string.VEHICLE_SHARING_LINK_ACCOUNT_ACTION_REGISTER_PLACEHOLDER, provider.name)
        }.also { text -> components.registerButton.setTextWithAnalytics(text) { AnalyticsEventFactory.linkAccountRegisterClicked(provider.id, vehicleType.value) } }

        components.registerButton.setOnClickListener(this::onRegisterClick)

        components.laterButton.setOnClickListener(this::onLaterClick)

        components.linkButton.setVisible(
                provider.features.supportsConnect
        )

        // Shown only when all three hold; a relogin always hides it, and newInstanceForRelogin
        // also turns enableRegistration off.
        components.registerButton.setVisible(
                !relogin && provider.features.supportsRegistration && enableRegistration
        )

        // Hidden only when the provider supports both connect and registration outside a relogin;
        // for example, any relogin keeps the later button visible.
        components.laterButton.setGoneIf(
                provider.features.supportsConnect && relogin.not() && provider.features.supportsRegistration
        )

        // Compared after lowercasing with Locale.ROOT, so an id of "Mobility" or "MOBILITY" also
        // shows the details button.
        when (provider.id.lowercase(Locale.ROOT)) {
            "mobility" -> {
                components.detailsButton.makeVisible()

                components.detailsButton.setOnClickListener(this::onDetailsClick)
            }
        }

        // Each emission updates the progress modal and buttons, stores the state, then handles its
        // effect. The view is therefore up to date before any navigation or callback runs.
        stateMachine.observeWithOwner(viewLifecycleOwner) { _, current ->
            when {
                current.registerAccountInProgress -> progressModal.showModalOnce(childFragmentManager)
                else                              -> progressModal.dismissModal()
            }

            state = current

            components.linkButton.inProgress = current.linkAccountInProgress
            // While either action is in progress, both buttons are disabled. For example,
            // linkAccountInProgress true leaves the register button enabled-false without its own
            // spinner.
            components.linkButton.isEnabled = !current.registerAccountInProgress && !components.linkButton.inProgress

            components.registerButton.inProgress = current.registerAccountInProgress
            components.registerButton.isEnabled = !components.linkButton.inProgress && !components.registerButton.inProgress

            current.effect?.also(this::handleEffect)
        }

        // Uses the same Loading event as the link button, so auto-start behaves like a tap on it.
        if (shouldStartAccountLinking) {
            shouldStartAccountLinking = false
            stateMachine.dispatch(LinkProviderAccountEvent.Loading.INSTANCE)
        }
    }

    /**
     * The four click handlers only dispatch events; the state machine decides the effect: connect
     * sends Loading, register sends Success, later sends Retry, details sends Idle.
     */
    private fun onConnectClick(view: View) {
        stateMachine.dispatch(LinkProviderAccountEvent.Loading.INSTANCE)
    }

    private fun onRegisterClick(view: View) {
        stateMachine.dispatch(LinkProviderAccountEvent.Success.INSTANCE)
    }

    private fun onLaterClick(view: View) {
        Analytics.track(AnalyticsEventFactory.linkAccountLaterClicked())

        stateMachine.dispatch(LinkProviderAccountEvent.Retry.INSTANCE)
    }

    private fun onDetailsClick(view: View) {
        Analytics.track(AnalyticsEventFactory.loginDetailsClicked(provider.id))

        stateMachine.dispatch(LinkProviderAccountEvent.Idle.INSTANCE)
    }

    /**
     * Called by the requirement summary when the user backs out; the state machine receives
     * Cancelled.
     */
    override fun onRequirementsCancelled() {
        stateMachine.dispatch(LinkProviderAccountEvent.Cancelled.INSTANCE)
    }

    /**
     * Called by a screen this one opened with itself as listener; the success is forwarded to the
     * state machine as Dismissed instead of being passed to the host directly.
     */
    override fun onLinkingSucceeded() {
        stateMachine.dispatch(LinkProviderAccountEvent.Dismissed.INSTANCE)
    }

    // Hosts reach this screen as a TripSummaryListener (FinishRegistrationStepsFragment).
    override fun onDismiss() = super<TripSummaryListener>.onDismiss()

    /**
     * The fulfilled requirements go to the state machine together with this screen's context from
     * screenContext.
     */
    override fun onRequirementsFulfilled(requirements: List<Requirement>) {
        stateMachine.dispatch(LinkProviderAccountEvent.RequirementsFulfilled(requirements, screenContext(this)))
    }

    // The app link wins over the web link; a scheme-less app link gets the app's deep link schema.
    private fun DeepLinkAndroid.resolveDeepLink() = run {
        val appDeepLink = appLink?.let { link ->
            val uri = Uri.parse(link)
            val fullLink = when {
                // A link without a scheme, such as "rides/42", becomes
                // "<deepLinkSchema>://rides/42"; a link that already has a scheme is kept
                // unchanged.
                uri.scheme == null -> "${appInfo.deepLinkSchema}://${link}"
                else               -> link
            }

            createAppDeepLink(fullLink, this.packageName)
        }
        val webDeepLink = webUrl?.let { url -> createWebDeepLink(url) }

        appDeepLink ?: webDeepLink
    }

    companion object {

        /**
         * The initial state comes from the provider alone, and back navigation is left to this
         * screen.
         */
        fun newInstance(listener: Fragment, provider: Provider, vehicleType: VehicleType, @StringRes successMessageRes: Int? = null, shouldStartAccountLinking: Boolean = false, enableRegistration: Boolean = true): LinkProviderAccountFragment = create(
                listener = listener,
                provider = provider,
                vehicleType = vehicleType,
                state = LinkProviderAccountState(provider = provider),
                successMessageRes = successMessageRes,
                shouldStartAccountLinking = shouldStartAccountLinking,
                enableRegistration = enableRegistration
        )

        /**
         * Uses VehicleType.UNKNOWN, starts from a state carrying the relogin data, turns off
         * registration and auto-start, and sets overrideBackNavigation so the host controls
         * leaving the screen.
         */
        fun newInstanceForRelogin(listener: Fragment, reloginData: ProviderWithRequirements): LinkProviderAccountFragment = create(
                listener = listener,
                provider = reloginData.provider,
                vehicleType = VehicleType.UNKNOWN,
                state = LinkProviderAccountState(reloginData.provider, reloginData),
                shouldStartAccountLinking = false,
                enableRegistration = false,
                overrideBackNavigation = true
        )

        private fun create(
                listener: Fragment,
                provider: Provider,
                vehicleType: VehicleType,
                @StringRes successMessageRes: Int? = null,
                overrideBackNavigation: Boolean = false,
                shouldStartAccountLinking: Boolean,
                enableRegistration: Boolean,
                state: LinkProviderAccountState
        ): LinkProviderAccountFragment = LinkProviderAccountFragment().apply {
            // The listener becomes the target fragment with request code 0; host later requires it
            // to implement TripSummaryListener.
            setTargetFragmentWithRequest(listener, 0)

            this.provider = provider
            this.vehicleType = vehicleType
            this.state = state
            this.successMessageRes = successMessageRes
            this.overrideBackNavigation = overrideBackNavigation
            this.shouldStartAccountLinking = shouldStartAccountLinking
            this.enableRegistration = enableRegistration
        }
    }
}
