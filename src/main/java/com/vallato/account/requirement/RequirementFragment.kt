/*
 * Runs a multi-step flow that takes the user through each unfulfilled account requirement (terms,
 * personal details, address and payment, driving licence, identity, membership, phone number), one
 * screen or modal at a time. The requirement list, skip markers and shown-once markers are held by
 * argument-backed delegates, so the fragment must be built through Factory.create. showNextStep is
 * the hub: each child screen or modal reports back through a listener method, which marks
 * requirements fulfilled, pending or skipped and then calls showNextStep to pick what comes next.
 * The flow ends either by returning to the host and handing it the final requirement list, or
 * through scheduleClose, which posts a close that pops back to the host and reports a dismissal.
 */
package com.vallato.account.requirement

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.vallato.account.R
import com.vallato.account.profile.driving.DrivingLicenceFragment
import com.vallato.account.profile.identity.IdentityFragment
import com.vallato.account.profile.phone.AddPhoneNumberFragment
import com.vallato.account.profile.phone.PhoneVerificationFragment
import com.vallato.account.requirement.personal.AdditionalInfoFragment
import com.vallato.account.requirement.personal.AddressDetailsFragment
import com.vallato.account.requirement.summary.IntroData
import com.vallato.account.requirement.summary.OutroData
import com.vallato.account.requirement.summary.RequirementIntroFragment
import com.vallato.account.requirement.summary.RequirementOutroFragment
import com.vallato.core.model.AppInfo
import com.vallato.core.model.DrivingLicenceRequirement
import com.vallato.core.model.DrivingLicenceRequirementStatus
import com.vallato.core.model.IdentityRequirement
import com.vallato.core.model.IdentityRequirementStatus
import com.vallato.core.model.MembershipType
import com.vallato.core.model.PaymentMethodRequirementStatus
import com.vallato.core.model.Provider
import com.vallato.core.model.Requirement
import com.vallato.core.model.RequirementType
import com.vallato.core.model.Term
import com.vallato.core.model.TermRequirement
import com.vallato.core.model.displayTitle
import com.vallato.modal.ModalFragment
import com.vallato.modal.ProgressModal
import com.vallato.navigator.HeadlessFragment
import com.vallato.remoteconfig.flag.No_MobilityBudgets
import com.vallato.router.input.InputVisibility
import com.vallato.router.input.PromoCodeType
import com.vallato.router.input.RequirementProgress
import de.rendavia.mticket.response.ActionRegistry
import de.rendavia.mticket.response.AddressDetailsListener
import de.rendavia.mticket.response.DeepLinkFactory
import de.rendavia.mticket.response.DeepLinkFactory2
import de.rendavia.mticket.response.DeclinedListener
import de.rendavia.mticket.response.ParentListener
import de.rendavia.mticket.response.PendingListener
import de.rendavia.mticket.response.RequirementOutroListener
import com.vallato.core.model.PaymentMethod
import de.rendavia.mticket.response.Dismissable2
import de.rendavia.mticket.response.DrivingLicenceListener
import de.rendavia.mticket.response.ErrorReporter
import de.rendavia.mticket.response.IdentityListener
import de.rendavia.mticket.response.MembershipListener
import de.rendavia.mticket.response.NavigationScreenKeys
import de.rendavia.mticket.response.PaymentMethodListener
import de.rendavia.mticket.response.PersonalDetailsListener
import de.rendavia.mticket.response.RequirementListener
import de.rendavia.mticket.response.RequirementSummaryListener
import de.rendavia.mticket.response.RequirementsView
import de.rendavia.mticket.response.Screen
import de.rendavia.mticket.response.TermsListener
import de.rendavia.mticket.response.TermsParentListener
import de.rendavia.mticket.response.TicketService
import de.rendavia.mticket.response.UpdateAppListener
import de.rendavia.mticket.response.UserSession
import de.rendavia.mticket.response.ViewEventListener
import de.rendavia.mticket.response.booleanArgument
import de.rendavia.mticket.response.DialogExtensionsKt.dismissIfAdded
import de.rendavia.mticket.response.isSafe as isSafeToUse
import de.rendavia.mticket.response.nullableParcelableArgument
import de.rendavia.mticket.response.prepareRequirements
import de.rendavia.mticket.response.listArgument as requiredParcelableListArgument
import de.rendavia.mticket.response.slideInFromBottom
import de.rendavia.mticket.response.StoreLinksKt.storeLink
import de.rendavia.mticket.response.withDestination
import de.rendavia.mticket.response.NavigationAnimationsKt.withTarget as withSource
import javax.inject.Inject
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

/**
 * Implements every listener the child screens and modals call back on, so each step hands control
 * back to this single headless fragment rather than to the next screen.
 */
@SuppressLint("StringFormatInvalid")
internal class RequirementFragment() : HeadlessFragment(), RequirementsView, TermsListener,
    Dismissable2, PaymentMethodListener, RequirementListener, DrivingLicenceListener, IdentityListener,
    ViewEventListener, UpdateAppListener, AddressDetailsListener,
    PersonalDetailsListener, MembershipListener, PendingListener, DeclinedListener, ParentListener,
    RequirementOutroListener, TermsParentListener {

    /**
     * Builds configured instances; the no-argument constructor alone leaves requirements, provider
     * and flags at their argument defaults.
     */
    companion object Factory {

        /**
         * The requirements are passed through prepareRequirements before they are stored; intro
         * and outro are kept only in the case below, otherwise both stay null.
         */
        fun create(
            requirements: List<Requirement>,
            intro: IntroData,
            outro: OutroData,
            provider: Provider? = null,
            isAddressRequired: Boolean = false,
            skipModals: Boolean = true,
            allowSkippingVerification: Boolean = false,
            allowSkippingPayment: Boolean = false,
            allowSkippingMemberships: Boolean = false,
        ): RequirementFragment {
            return RequirementFragment().apply {
                this.requirements = prepareRequirements(requirements)
                this.provider = provider
                this.skipModals = skipModals
                this.allowSkippingVerification = allowSkippingVerification
                this.allowSkippingPayment = allowSkippingPayment
                this.allowSkippingMemberships = allowSkippingMemberships
                // Example: skipModals = false leaves intro and outro null, so showNextStep shows
                // neither, opens a confirmation modal before each step, and navigateToRequirement
                // uses the host's class as origin.
                if (skipModals && !isAddressRequired) {
                    this.intro = intro
                    this.outro = outro
                }
            }
        }

        /**
         * [create] for the Java callers (RequirementSummaryScreen): each set bit of mask leaves
         * that argument at its default, as Kotlin's default-argument call does.
         */
        @JvmName("create\$default")
        fun createWithDefaults(
            factory: Any?,
            requirements: List<@JvmWildcard Requirement>,
            intro: IntroData,
            outro: OutroData,
            provider: Provider?,
            isAddressRequired: Boolean,
            skipModals: Boolean,
            allowSkippingVerification: Boolean,
            allowSkippingPayment: Boolean,
            allowSkippingMemberships: Boolean,
            mask: Int,
            marker: Any?,
        ): RequirementFragment = create(
            requirements,
            intro,
            outro,
            if (mask and 8 != 0) null else provider,
            if (mask and 16 != 0) false else isAddressRequired,
            if (mask and 32 != 0) true else skipModals,
            if (mask and 64 != 0) false else allowSkippingVerification,
            if (mask and 128 != 0) false else allowSkippingPayment,
            if (mask and 256 != 0) false else allowSkippingMemberships,
        )
    }

    /**
     * Supplies the current user; navigateToRequirement closes the flow when it has none.
     */
    @Inject
    lateinit var userStore: UserSession

    @Inject
    lateinit var appInfo: AppInfo

    /**
     * Resolves screens that this module does not create itself: promo code, membership and terms
     * destinations.
     */
    @Inject
    lateinit var router: ActionRegistry

    /**
     * When enabled, the promo code route for a missing payment method is not taken.
     */
    @Inject
    lateinit var noMobilityBudget: No_MobilityBudgets

    /**
     * Non-empty means a payment requirement opens the address details screen; empty sends it to
     * the promo code route if that route is available.
     */
    @Inject
    lateinit var personalPaymentMethods: Set<@JvmSuppressWildcards TicketService>

    /**
     * Working copy of the requirements; each change maps to a new list and assigns it back, so the
     * delegate stores the updated state.
     */
    internal var requirements by requiredParcelableListArgument<Requirement>()
    internal var provider by nullableParcelableArgument<Provider>()
    internal var intro by nullableParcelableArgument<IntroData>()
    internal var outro by nullableParcelableArgument<OutroData>()

    /**
     * False makes showNextStep open a confirmation modal before each step; it becomes true after
     * terms are accepted, after a declined result, or once a status modal is shown.
     */
    internal var skipModals by booleanArgument(defaultValue = true)
    /**
     * Together with hasShownOutro, keeps the intro and outro to one appearance each within the
     * flow.
     */
    private var hasShownIntro by booleanArgument(defaultValue = false)
    private var hasShownOutro by booleanArgument(defaultValue = false)
    /**
     * The three allow flags feed the child screens' canSkip options and also decide whether
     * filterRequirements honours the skip markers at all.
     */
    private var allowSkippingVerification by booleanArgument(defaultValue = false)
    private var allowSkippingPayment by booleanArgument(defaultValue = false)
    private var allowSkippingMemberships by booleanArgument(defaultValue = false)

    /**
     * Skip markers set by the child screens' callbacks and read by filterRequirements;
     * onBackTapped clears all of them except paymentSkipped.
     */
    private var identitySkipped by booleanArgument(defaultValue = false)
    private var drivingLicenceSkipped by booleanArgument(defaultValue = false)
    private var paymentSkipped by booleanArgument(defaultValue = false)
    private var membershipsSkipped by MembershipTypesArgument()

    /**
     * Created on first use; onPause removes it if it has been added.
     */
    private val progressModal: ModalFragment by lazy { ProgressModal.create() }

    /**
     * A skipped payment drops all four of these types, so identity and driving licence are dropped
     * with it.
     */
    private val personalRequirementTypes = listOf(
        RequirementType.DRIVING_LICENCE,
        RequirementType.IDENTITY,
        RequirementType.PAYMENT_METHOD,
        RequirementType.ADDRESS_DETAILS
    )

    /**
     * A progress modal left open would stay on screen after the fragment is paused, so it is
     * dismissed here.
     */
    override fun onPause() {
        super.onPause()
        dismissIfAdded(progressModal)
    }

    /**
     * Retry and each dismissal, back, reset and dismiss-request callback below all end the flow
     * the same way, through scheduleClose.
     */
    override fun onRetry() {
        scheduleClose()
    }

    /** The flow starts with its first step once the fragment is created. */
    override fun initContent() {
        // submitRequirements posts the first showNextStep, so the first step appears after the
        // current main-thread work has finished.
        submitRequirements()
    }

    override fun onCompleted() {
        scheduleClose()
    }

    override fun dismiss() {
        scheduleClose()
    }

    override fun onBack() {
        scheduleClose()
    }

    override fun onDismissed() {
        scheduleClose()
    }

    override fun resetRequirements() {
        scheduleClose()
    }

    override fun onDismissRequested() {
        scheduleClose()
    }

    /**
     * Returns the current list, including any fulfilled or pending changes made so far in the
     * flow.
     */
    override fun getRequirements(): List<Requirement> {
        return requirements
    }

    /**
     * Acts only while the fragment can still be used safely, and only when the phone step becomes
     * visible.
     */
    override fun onVisibilityChanged(visible: Boolean) {
        if (isSafeToUse()) {
            if (visible) {
                openPhoneVerification()
            }
        }
    }

    /**
     * Marks identity as skipped; filterRequirements removes it only if one of the allow flags is
     * set.
     */
    override fun onCancel() {
        identitySkipped = true
        showNextStep()
    }

    /**
     * Skips payment and also marks the outro as shown, so the flow finishes without the outro once
     * nothing else is left.
     */
    override fun onComplete() {
        paymentSkipped = true
        hasShownOutro = true
        showNextStep()
    }

    /**
     * Marks the driving licence as skipped and moves to the next step.
     */
    override fun onDrivingLicenceSkipped() {
        drivingLicenceSkipped = true
        showNextStep()
    }

    override fun onUpdateAppRequested() {
        openAppUpdate()
    }

    /**
     * A null requirement is answered with the app update path; otherwise the screen opens with
     * addressRequired = false, which hides the phone screen's back button.
     */
    override fun onRequirementAdded(requirement: Requirement?) {
        if (requirement == null) {
            openAppUpdate()
        } else {
            navigateToRequirement(requirement, false)
        }
    }

    /** The terms screen (TermsFragment) reports its accepted terms here; its back press reaches onBack. */
    override fun onAnalyticTermsChanged(analyticTerms: List<Term>) = onTermsAccepted(analyticTerms)

    /**
     * Marks every TERM requirement fulfilled; the accepted list itself is not read, and later
     * steps open without confirmation modals.
     */
    override fun onTermsAccepted(terms: List<Term>) {
        skipModals = true
        updateRequirementsWithToast(listOf(RequirementType.TERM))
    }

    /**
     * The outro reports here that the user has finished the flow.
     */
    override fun onFinish() {
        finishWithRequirements()
    }

    /**
     * For "route_search", the activity's intent (a new one if the activity has none) gets the
     * route deep link as its data before the flow finishes.
     */
    override fun onPrimaryButtonTapped(action: String?) {
        if (action == "route_search") {
            activity?.intent = (activity?.intent ?: Intent()).apply {
                data = DeepLinkFactory2.instance.buildRouteLink(appInfo)
            }
        }
        finishWithRequirements()
    }

    /**
     * The secondary button ends the flow the same way, whatever link it carries.
     */
    override fun onSecondaryButtonTapped(link: String?) {
        finishWithRequirements()
    }

    /**
     * Resetting the status to NOT_SUBMITTED makes handleDrivingLicenceStatus return false next
     * time, so the licence requirement (still unfulfilled) opens the upload screen instead of the
     * declined modal again.
     */
    override fun onLicenceDeclined() {
        requirements = requirements.map { req ->
            if (req.type == RequirementType.DRIVING_LICENCE) {
                req.copy(
                    drivingLicence = req.drivingLicence?.copy(status = DrivingLicenceRequirementStatus.NOT_SUBMITTED)
                )
            } else {
                req
            }
        }
        // Skips the confirmation modal so showNextStep goes straight to the requirement's screen.
        skipModals = true
        showNextStep()
    }

    /**
     * Same reset for identity: NOT_SUBMITTED lets the identity screen open on the next pass.
     */
    override fun onIdDeclined() {
        requirements = requirements.map { req ->
            if (req.type == RequirementType.IDENTITY) {
                req.copy(
                    identity = req.identity?.copy(status = IdentityRequirementStatus.NOT_SUBMITTED)
                )
            } else {
                req
            }
        }
        skipModals = true
        showNextStep()
    }

    /**
     * Marks the phone requirement fulfilled and shows a confirmation toast.
     */
    override fun onPhoneVerified() {
        updateRequirementsWithToast(
            listOf(RequirementType.PHONE_NUMBER),
            R.string.ACCOUNTS_COMPLETE_PROFILE_TOAST_PHONE_VERIFIED
        )
    }

    /**
     * The identity pending modal reports here; the requirement is then treated as done.
     */
    override fun onIdPending() {
        markIdentityPending()
    }

    /**
     * With showPendingModal the modal is shown first, and its callback (onLicencePending) later
     * marks the requirement pending; without it, the requirement is marked pending at once.
     */
    override fun onDrivingLicenceUploaded(showPendingModal: Boolean) {
        if (showPendingModal) {
            PendingVerificationModal.show(
                type = RequirementType.DRIVING_LICENCE,
                target = this,
                title = null,
                description = null,
                buttonLabel = null,
            )
        } else {
            markDrivingLicencePending()
        }
    }

    /**
     * Identity counterpart: the modal's onIdPending, or markIdentityPending directly.
     */
    override fun onIdentityUploaded(showPendingModal: Boolean) {
        if (showPendingModal) {
            PendingVerificationModal.show(
                type = RequirementType.IDENTITY,
                target = this,
                title = null,
                description = null,
                buttonLabel = null,
            )
        } else {
            markIdentityPending()
        }
    }

    /**
     * Marks only the address requirement fulfilled, with no toast.
     */
    override fun onAddressDetailsSaved() {
        updateRequirementsWithToast(listOf(RequirementType.ADDRESS_DETAILS))
    }

    /**
     * Fulfils address details and payment method together, matching navigateToRequirement, which
     * counts them as one step.
     */
    override fun onPaymentMethodSelected(paymentMethod: PaymentMethod) {
        updateRequirementsWithToast(
            listOf(RequirementType.ADDRESS_DETAILS, RequirementType.PAYMENT_METHOD),
            R.string.ACCOUNTS_COMPLETE_PROFILE_TOAST_PAYMENT_ADDED
        )
    }

    /**
     * A changed payment method is handled the same way as a newly selected one.
     */
    override fun onPaymentMethodChanged(paymentMethod: PaymentMethod) {
        onPaymentMethodSelected(paymentMethod)
    }

    /**
     * The licence pending modal reports here; the requirement is then treated as done.
     */
    override fun onLicencePending() {
        markDrivingLicencePending()
    }

    /**
     * Clears the identity, licence and membership skip markers so showNextStep takes those
     * requirements up again; paymentSkipped is left as it is.
     */
    override fun onBackTapped() {
        identitySkipped = false
        drivingLicenceSkipped = false
        membershipsSkipped = emptyList()
        showNextStep()
    }

    /**
     * Marks the personal details requirement fulfilled and shows a toast.
     */
    override fun onRequirementCompleted() {
        updateRequirementsWithToast(
            listOf(RequirementType.PERSONAL_DETAILS),
            R.string.ACCOUNTS_COMPLETE_PROFILE_TOAST_DETAILS_SAVED
        )
    }

    /**
     * If the verification screen is on the stack, pops back to the add-number screen beneath it;
     * otherwise clears the whole stack.
     */
    private fun openPhoneVerification() {
        if (navigator.hasScreen(PhoneVerificationFragment::class)) {
            navigator.popTo(AddPhoneNumberFragment::class)
        } else {
            navigator.popAll()
        }
    }

    /**
     * Opens the screen for one requirement; the when-branches are checked in order, so a
     * requirement with several fields set takes the first matching branch.
     */
    private fun navigateToRequirement(requirement: Requirement, addressRequired: Boolean) {
        // Every screen below needs the user's profile or requirements, so the flow closes when no
        // user is present.
        val user = userStore.user ?: run {
            scheduleClose()
            return
        }

        // The origin is the class of the screen the new step is shown from: the intro if one is
        // configured, else the host fragment, or null when there is no host.
        val origin = if (intro != null) {
            RequirementIntroFragment::class
        } else {
            hostFragment?.let { it::class }
        }

        // Payment method and address details are counted as one step.
        val allRequirements = requirements.map { req ->
            if (req.type == RequirementType.PAYMENT_METHOD || req.type == RequirementType.ADDRESS_DETAILS) {
                // Example: [TERM, PERSONAL_DETAILS, PAYMENT_METHOD, ADDRESS_DETAILS, IDENTITY]
                // maps to five pairs, of which distinct keeps four; an IDENTITY requirement then
                // gets index 3 and progress 4 of 4.
                RequirementType.PAYMENT_METHOD to RequirementType.ADDRESS_DETAILS
            } else {
                req.type to null
            }
        }.distinct()

        // A type missing from the list gives -1 here, so progress current becomes 0.
        val stepIndex = allRequirements.indexOfFirst { requirement.type == it.first || requirement.type == it.second }
        val progress = RequirementProgress(current = stepIndex + 1, total = allRequirements.size)

        val personalDetails = requirement.personalDetails
        val addPaymentMethod = requirement.paymentMethod != null
        val drivingLicence = requirement.drivingLicence
        val identity = requirement.identity
        val membership = requirement.membership

        when {
            // Personal details are shown without withDestination, unlike the other screens.
            personalDetails != null -> {
                navigator
                    .navigateTo(
                        AdditionalInfoFragment.create(
                            listener = this,
                            initialProfile = user.profile,
                            isGenderRequired = personalDetails.isGenderRequired,
                            progress = progress
                        )
                    )
                    .addToBackStack()
                    .also {
                        slideInFromBottom(it).execute()
                    }
            }

            // Address details, or a payment method when payment services are present, both go to
            // the address screen; isAddressRequired comes from the user's own requirements, not
            // from the argument.
            requirement.addressDetails != null || (addPaymentMethod && personalPaymentMethods.isNotEmpty()) -> {
                navigator
                    .navigateTo(
                        AddressDetailsFragment.create(
                            listener = this,
                            initialProfile = user.profile,
                            progress = progress,
                            canSkip = allowSkippingPayment,
                            isAddressRequired = user.requirements.addressDetails != null,
                        )
                    )
                    .let { withDestination(it, origin) }
                    .addToBackStack()
                    .also {
                        slideInFromBottom(it).execute()
                    }
            }

            // A missing payment with no payment services goes to the promo code screen, but only
            // if budgets are not turned off and the router can handle that destination; otherwise
            // a later branch or the unexpected-requirement modal applies.
            addPaymentMethod && personalPaymentMethods.isEmpty() && !noMobilityBudget.enabled() &&
                router.hasDestinationHandler(NavigationScreenKeys.PromoCode::class) -> {
                presentWith(
                    router.handleDestination(NavigationScreenKeys.PromoCode(null, PromoCodeType.MOBILITY_BUDGET)),
                    origin
                )
            }

            drivingLicence != null -> {
                // A declined, expired or pending status shows its status modal instead of the
                // upload screen, and the method stops here.
                if (handleDrivingLicenceStatus(drivingLicence)) return
                navigator
                    .navigateTo(
                        DrivingLicenceFragment.createInstance(
                            listener = this,
                            canSkip = allowSkippingVerification,
                            progress = progress
                        )
                    )
                    .let { withDestination(it, origin) }
                    .addToBackStack()
                    .also {
                        slideInFromBottom(it).execute()
                    }
            }

            identity != null -> {
                // Same for identity: a status modal replaces the upload screen.
                if (handleIdentityStatus(identity)) return
                navigator
                    .navigateTo(
                        IdentityFragment.create(
                            listener = this,
                            canSkip = allowSkippingVerification,
                            progress = progress
                        )
                    )
                    .let { withDestination(it, origin) }
                    .addToBackStack()
                    .also {
                        slideInFromBottom(it).execute()
                    }
            }

            // Membership screens come from the router; presentWith shows nothing if the router
            // returns null.
            membership != null -> {
                router.handleDestination(
                    NavigationScreenKeys.Membership(
                        this,
                        membership,
                        allowSkippingMemberships,
                        progress,
                    )
                )
                    .also { presentWith(it, origin) }
            }

            // The back button shows only when the screen is reached from showNextStep
            // (addressRequired = true).
            requirement.phoneNumber != null -> {
                navigator
                    .navigateTo(
                        AddPhoneNumberFragment.create(
                            listener = this,
                            showBackButton = addressRequired,
                            requirementProgress = progress
                        )
                    )
                    .let { withDestination(it, origin) }
                    .addToBackStack()
                    .also {
                        slideInFromBottom(it).execute()
                    }
            }

            else -> showUnexpectedRequirement(requirement.id)
        }
    }

    /**
     * Applies the origin, back stack and slide-in to a router screen; a null screen shows nothing,
     * and the flow waits on its current screen.
     */
    private fun presentWith(screen: Screen?, origin: KClass<out Fragment>?) {
        screen
            ?.let { withDestination(it, origin) }
            ?.addToBackStack()
            ?.let { slideInFromBottom(it) }
            ?.execute()
    }

    /**
     * Opens the terms screen for the provider, with this fragment as its listener and the quit
     * icon; a null destination shows nothing.
     */
    private fun showTerms(requirement: TermRequirement) {
        router.handleDestination(
            NavigationScreenKeys.TermsDestination(
                requirement.terms,
                provider?.name,
                this,
                provider?.id,
                true,
                R.drawable.navigation_quit,
                InputVisibility.None,
            )
        )?.addToBackStack()?.also {
            slideInFromBottom(it).execute()
        }
    }

    /**
     * Returns true when a declined or pending modal was shown, and callers must then stop; any
     * other status returns false and the normal screen or modal follows.
     */
    private fun handleDrivingLicenceStatus(requirement: DrivingLicenceRequirement): Boolean {
        val view =  when (requirement.status) {
            DrivingLicenceRequirementStatus.DECLINED,
            DrivingLicenceRequirementStatus.EXPIRED,
            DrivingLicenceRequirementStatus.MISSING_CATEGORY,
            DrivingLicenceRequirementStatus.EXPERIENCE_MISSING -> {
                DeclinedVerificationModal.show(
                    type = RequirementType.DRIVING_LICENCE,
                    target = this,
                    title = requirement.title,
                    description = requirement.subtitle,
                    buttonLabel = requirement.buttonText,
                )
                true
            }

            DrivingLicenceRequirementStatus.PENDING -> {
                PendingVerificationModal.show(
                    type = RequirementType.DRIVING_LICENCE,
                    target = this,
                    title = requirement.title,
                    description = requirement.subtitle,
                    buttonLabel = requirement.buttonText,
                )
                true
            }

            else -> {
                false
            }
        }
        // Once a status modal has been shown, later steps skip the confirmation modal.
        if (view) {
            skipModals = true
        }
        return view
    }

    /**
     * Identity version: only DECLINED, EXPIRED and PENDING show a modal; any other status returns
     * false.
     */
    private fun handleIdentityStatus(requirement: IdentityRequirement): Boolean {
        val view = when (requirement.status) {
            IdentityRequirementStatus.DECLINED,
            IdentityRequirementStatus.EXPIRED -> {
                DeclinedVerificationModal.show(
                    type = RequirementType.IDENTITY,
                    target = this,
                    title = requirement.title,
                    description = requirement.subtitle,
                    buttonLabel = requirement.buttonText,
                )
                true
            }

            IdentityRequirementStatus.PENDING -> {
                PendingVerificationModal.show(
                    type = RequirementType.IDENTITY,
                    target = this,
                    title = requirement.title,
                    description = requirement.subtitle,
                    buttonLabel = requirement.buttonText,
                )
                true
            }

            else -> {
                false
            }
        }
        if (view) {
            skipModals = true
        }
        return view
    }

    // Drops the requirements the user chose to skip, if skipping is allowed at all.
    private fun filterRequirements(requirementsList : List<Requirement>): List<Requirement>{
        // Example: paymentSkipped with allowSkippingPayment set removes PAYMENT_METHOD,
        // ADDRESS_DETAILS, IDENTITY and DRIVING_LICENCE; with all three allow flags false, nothing
        // is removed whatever the markers say.
        return if (allowSkippingVerification || allowSkippingPayment || allowSkippingMemberships) {
            requirementsList.filterNot {
                (paymentSkipped && it.type in personalRequirementTypes) ||
                    (identitySkipped && it.type == RequirementType.IDENTITY) ||
                    (drivingLicenceSkipped && it.type == RequirementType.DRIVING_LICENCE) ||
                    (it.type == RequirementType.MEMBERSHIPS && it.membership?.type in membershipsSkipped)
            }
        } else {
            requirementsList
        }
    }
    /**
     * Picks the next thing to show from the first requirement that is unfulfilled and not skipped;
     * the branch order sets the priority: terms, confirmation modal, intro, requirement screen,
     * outro, then finish.
     */
    private fun showNextStep() {
        // The local name stands for that single requirement (or null when none is left), not for
        // the list.
        val requirements = filterRequirements(requirements).firstOrNull { !it.fulfilled }
        val outro = outro
        val intro = intro
        val term = requirements?.term

        when {
            // Terms are shown even when confirmation modals are on and before the intro.
            term != null -> showTerms(term)

            requirements != null && !skipModals -> showCompletionModal(requirements)

            // The intro appears only when skipModals is true, since the previous branch takes the
            // case where it is false.
            requirements != null && !hasShownIntro && intro != null -> {
                showIntro(intro)
                hasShownIntro = true
            }

            // Note that navigateToRequirement receives true here, which shows the phone screen's
            // back button.
            requirements != null -> navigateToRequirement(requirements, true)

            // The outro is shown only once everything left is fulfilled or skipped; the next pass
            // then finishes.
            !hasShownOutro && outro != null -> {
                showOutro(outro)
                hasShownOutro = true
            }

            else -> finishWithRequirements()
        }
    }

    /**
     * Each matching field below overwrites modalStuff, so when several are set the last in this
     * order wins: personal details, phone, address, payment, licence, identity, membership.
     */
    private fun showCompletionModal(requirement: Requirement) {
        var modalStuff: ModalStuff? = null

        if (requirement.personalDetails != null) {
            modalStuff = ModalStuff(
                title = requireContext().getString(
                    R.string.ACCOUNTS_COMPLETE_PROFILE_MODAL_DETAILS_TITLE
                ),
                body = requireContext().getString(
                    R.string.ACCOUNTS_COMPLETE_PROFILE_MODAL_DETAILS_SUBTITLE,
                    provider?.name
                ),
                primaryButton = R.string.ACCOUNTS_COMPLETE_PROFILE_MODAL_DETAILS_ACTION
            )
        }

        if (requirement.phoneNumber != null) {
            modalStuff = ModalStuff(
                title = requireContext().getString(
                    R.string.ACCOUNTS_COMPLETE_PROFILE_MODAL_PHONE_TITLE
                ),
                body = requireContext().getString(
                    R.string.ACCOUNTS_COMPLETE_PROFILE_MODAL_PHONE_SUBTITLE,
                    provider?.name
                ),
                primaryButton = R.string.ACCOUNTS_COMPLETE_PROFILE_MODAL_PHONE_ADD
            )
        }

        if (requirement.addressDetails != null) {
            modalStuff = ModalStuff(
                title = requireContext().getString(
                    R.string.ACCOUNTS_COMPLETE_PROFILE_MODAL_DETAILS_TITLE
                ),
                body = requireContext().getString(
                    R.string.ACCOUNTS_COMPLETE_PROFILE_MODAL_DETAILS_SUBTITLE,
                    provider?.name
                ),
                primaryButton = R.string.ACCOUNTS_COMPLETE_PROFILE_MODAL_DETAILS_ACTION
            )
        }

        // Both a title and a subtitle are needed; PSP_FAILURE sets only a title, so it leaves any
        // earlier modalStuff unchanged.
        requirement.paymentMethod?.let { req ->
            val title = when (req.status) {
                PaymentMethodRequirementStatus.BLOCKED,
                PaymentMethodRequirementStatus.EXPIRED -> requireContext().getString(R.string.ACCOUNTS_COMPLETE_PROFILE_MODAL_PAYMENT_EXPIRED_TITLE)
                PaymentMethodRequirementStatus.MISSING -> requireContext().getString(R.string.ACCOUNTS_ADD_PAYMENT_HEADER)
                PaymentMethodRequirementStatus.PSP_FAILURE -> req.reason ?: requireContext().getString(R.string.GENERIC_ERROR)
                else -> null
            }

            val subtitle = when (req.status) {
                PaymentMethodRequirementStatus.EXPIRED,
                PaymentMethodRequirementStatus.BLOCKED -> requireContext().getString(R.string.ACCOUNTS_COMPLETE_PROFILE_MODAL_PAYMENT_EXPIRED_SUBTITLE)
                PaymentMethodRequirementStatus.MISSING -> requireContext().getString(R.string.ACCOUNTS_COMPLETE_PROFILE_MODAL_PAYMENT_SUBTITLE, provider?.name)
                else -> null
            }

            if (title != null && subtitle != null) {
                modalStuff = ModalStuff(
                    title = title,
                    body = subtitle,
                    primaryButton = R.string.ACCOUNTS_COMPLETE_PROFILE_MODAL_PAYMENT_ADD
                )
            }
        }

        // A declined or pending licence shows its status modal and returns at once, so the
        // confirmation modal is not opened.
        requirement.drivingLicence?.let { req ->
            if (handleDrivingLicenceStatus(req)) return

            if (req.status == DrivingLicenceRequirementStatus.NOT_SUBMITTED) {
                modalStuff = ModalStuff(
                    title = requireContext().getString(
                        R.string.ACCOUNTS_COMPLETE_PROFILE_MODAL_LICENCE_TITLE
                    ),
                    body = requireContext().getString(
                        R.string.ACCOUNTS_COMPLETE_PROFILE_MODAL_LICENCE_SUBTITLE,
                        provider?.name
                    ),
                    primaryButton = R.string.ACCOUNTS_COMPLETE_PROFILE_MODAL_LICENCE_VERIFY
                )
            }
        }

        // Identity works the same way: a status modal returns early, and only NOT_SUBMITTED sets
        // confirmation text.
        requirement.identity?.let { req ->
            if (handleIdentityStatus(req)) return

            if (req.status == IdentityRequirementStatus.NOT_SUBMITTED) {
                modalStuff = ModalStuff(
                    title = requireContext().getString(
                        R.string.ACCOUNTS_COMPLETE_PROFILE_MODAL_PERSONAL_ID_TITLE
                    ),
                    body = requireContext().getString(
                        R.string.ACCOUNTS_COMPLETE_PROFILE_MODAL_PERSONAL_ID_SUBTITLE,
                        provider?.name
                    ),
                    primaryButton = R.string.ACCOUNTS_COMPLETE_PROFILE_MODAL_PERSONAL_ID_VERIFY
                )
            }
        }

        // The membership type's display title fills both the title and the body, and the body also
        // carries the provider name.
        requirement.membership?.let { req ->
            val title = req.type.displayTitle
            modalStuff = ModalStuff(
                title = requireContext().getString(
                    R.string.ACCOUNTS_COMPLETE_PROFILE_MODAL_MEMBERSHIP_TITLE,
                    title
                ),
                body = requireContext().getString(
                    R.string.ACCOUNTS_COMPLETE_PROFILE_MODAL_MEMBERSHIP_SUBTITLE,
                    provider?.name,
                    title
                ),
                primaryButton = R.string.ACCOUNTS_COMPLETE_PROFILE_MODAL_MEMBERSHIP_ACTION
            )
        }

        // If no field produced any text, the modal is not shown and the requirement is reported as
        // unexpected.
        val modal = modalStuff?.let {
            RequirementConfirmationModal.show(
                requirement = requirement,
                title = it.title,
                buttonLabel = it.primaryButton,
                target = this,
                description = it.body
            )
        }

        if (modal == null) {
            showUnexpectedRequirement(requirement.id)
        }
    }

    /**
     * Text for one confirmation modal; primaryButton is a string resource id for the button label.
     */
    data class ModalStuff(
        val title: String,
        var body: String?,
        var primaryButton: Int
    )

    /**
     * Opens the intro, passing the allow flags so it can mark steps as optional; the transition is
     * tied to the host fragment.
     */
    private fun showIntro(data: IntroData) {
        navigator
            .navigateTo(
                RequirementIntroFragment.create(
                    listener = this,
                    data = data,
                    optionalVerification = allowSkippingVerification,
                    optionalMemberships = allowSkippingMemberships
                )
            )
            .addToBackStack().also {
                withSource(slideInFromBottom(it), hostFragment).execute()
            }
    }

    /**
     * Opens the outro, passing allowSkippingVerification as its optional-verification option.
     */
    private fun showOutro(data: OutroData) {
        navigator
            .navigateTo(
                RequirementOutroFragment.create(
                    target = this,
                    data = data,
                    optionalVerification = allowSkippingVerification
                )
            )
            .addToBackStack().also {
                withSource(slideInFromBottom(it), hostFragment).execute()
            }
    }

    /**
     * The list is updated even when the fragment cannot be used safely, but the toast and the next
     * step run only when it can.
     */
    private fun updateRequirementsWithToast(fulfilledTypes: List<RequirementType>, @StringRes toast: Int? = null) {
        if (toast != null) {
            if (isSafeToUse()) {
                showToast(toast)
            }
        }

        // Example: fulfilledTypes [ADDRESS_DETAILS, PAYMENT_METHOD] marks both of those
        // requirements fulfilled and leaves the rest unchanged.
        requirements = requirements.map {
            if (it.type in fulfilledTypes) {
                it.copy(
                    fulfilled = true
                )
            } else {
                it
            }
        }

        if (isSafeToUse()) {
            showNextStep()
        }
    }

    /**
     * Shows a short toast in the fragment's current context.
     */
    private fun showToast(@StringRes message: Int) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * The host is read before returnToHost changes the back stack; the host is notified after it
     * shows again, and the flow fragment finishes last.
     */
    private fun closeAfterDismiss() {
        val listener = hostFragment as? RequirementSummaryListener
        returnToHost()
        listener?.onDismiss()
        finish()
    }

    /**
     * Same order as closeAfterDismiss, but the host receives the current requirement list instead
     * of a dismissal.
     */
    private fun finishWithRequirements() {
        val listener = hostFragment as? RequirementSummaryListener
        returnToHost()
        listener?.onRequirementsCompleted(requirements)
        finish()
    }

    /**
     * The flow's screens are popped down to the screen that started it, which shows again before it
     * hears how the flow ended and goes on with what waited for it (a booking).
     */
    private fun returnToHost() {
        // Without a host nothing is popped, and the caller's listener is then null too.
        val host = hostFragment ?: return
        // Pops only when the host is not already the top screen.
        if (navigator.navigator?.fragment != host) {
            navigator.popTo(host::class)
        }
    }

    /**
     * Reports the requirement id and shows the generic unexpected-requirement modal, which later
     * reaches one of the close callbacks.
     */
    private fun showUnexpectedRequirement(requirementId: String) {
        ErrorReporter.report("Unexpected requirement: $requirementId")
        UnexpectedRequirementModal.show(this)
    }

    /**
     * Opens the store link if an activity is attached; the flow closes either way.
     */
    private fun openAppUpdate() {
        activity?.let { storeLink(it, appInfo) }?.let { link ->
            navigator.navToOutboundLink(link, "UpdateAppLink")
        }
        scheduleClose()
    }

    /**
     * Posts the close to the main looper, so it runs after the current callback has returned
     * rather than inside it.
     */
    private fun scheduleClose() {
        Handler(Looper.getMainLooper()).post(::closeAfterDismiss)
    }

    /**
     * Marking the requirement fulfilled as well as pending lets showNextStep move past it while
     * the status is kept for the host.
     */
    private fun markIdentityPending() {
        requirements = requirements.map { req ->
            if (req.type == RequirementType.IDENTITY) {
                req.copy(
                    fulfilled = true,
                    identity = req.identity?.copy(status = IdentityRequirementStatus.PENDING)
                )
            } else {
                req
            }
        }
        showNextStep()
    }

    /**
     * Driving licence counterpart of markIdentityPending.
     */
    private fun markDrivingLicencePending() {
        requirements = requirements.map { req ->
            if (req.type == RequirementType.DRIVING_LICENCE) {
                req.copy(
                    fulfilled = true,
                    drivingLicence = req.drivingLicence?.copy(status = DrivingLicenceRequirementStatus.PENDING)
                )
            } else {
                req
            }
        }
        showNextStep()
    }

    /**
     * Posted for the same reason as scheduleClose: the next step starts after the current
     * main-thread work.
     */
    override fun submitRequirements() {
        Handler(Looper.getMainLooper()).post {
            showNextStep()
        }
    }

    // Stores the membership types by their enum names in the fragment arguments.
    class MembershipTypesArgument(private val key: String? = null) : ReadWriteProperty<Fragment, List<MembershipType>> {

        /**
         * The key defaults to the property name.
         */
        override fun getValue(
            thisRef: Fragment,
            property: KProperty<*>
        ): List<MembershipType> {
            // Missing arguments or a missing key give an empty list; a stored name that is not a
            // MembershipType constant makes valueOf throw.
            return thisRef.arguments
                ?.getStringArray(key ?: property.name)
                ?.map { MembershipType.valueOf(it) }
                .orEmpty()
        }

        override fun setValue(
            host: Fragment,
            property: KProperty<*>,
            value: List<MembershipType>
        ) {
            // Creates and attaches an arguments Bundle when the fragment has none, so the first
            // write is not lost.
            val arguments = host.arguments ?: Bundle().also { host.arguments = it }
            arguments.putStringArray(key ?: property.name, value.map { it.name }.toTypedArray())
        }
    }
}
