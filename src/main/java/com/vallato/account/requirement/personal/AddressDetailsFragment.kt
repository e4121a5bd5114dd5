/*
 * Collects a postal address (two address lines, city, post code and country) into a Profile
 * argument, saves it through the account service, then reports the step as complete to the router.
 * Each field edit or country pick replaces profileUpdates with a copy and rechecks the continue
 * button's highlight. Tapping continue validates everything with visible errors and, only when
 * valid, shows a progress modal and sends the update. When the address is not required, the field
 * and cell lists are empty and continue goes straight on without saving. Back, finish and
 * visibility events are forwarded to the target fragment, which onAttach requires to be a
 * ViewEventListener.
 */
package com.vallato.account.requirement.personal

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import com.vallato.account.R
import com.vallato.account.profile.customcells.CountryProfileCell
import com.vallato.account.profile.customcells.ProfileCell
import com.vallato.account.profile.fields.AddressLineOneField
import com.vallato.account.profile.fields.AddressLineTwoField
import com.vallato.account.profile.fields.CityField
import com.vallato.account.profile.fields.Field
import com.vallato.account.profile.fields.PostCodeField
import com.vallato.analytics.Analytics
import com.vallato.core.model.Profile
import com.vallato.core.model.Region
import com.vallato.modal.ErrorModal
import com.vallato.modal.ModalFragment
import com.vallato.modal.ProgressModal
import com.vallato.navigator.BaseScreenFragment
import com.vallato.router.input.RequirementProgress
import com.vallato.ui.atom.Button
import com.vallato.ui.atom.StepProgressLayout
import com.vallato.ui.molecule.Navigation
import com.vallato.core.model.defaultPaymentMethod
import de.rendavia.mticket.response.AccountEvents
import de.rendavia.mticket.response.AddPaymentMethodListListener
import de.rendavia.mticket.response.Availability
import de.rendavia.mticket.response.AccountService
import de.rendavia.mticket.response.Country
import de.rendavia.mticket.response.ExternalCall
import de.rendavia.mticket.response.FieldValueListener
import de.rendavia.mticket.response.OnResultListener
import de.rendavia.mticket.response.PaymentMethodListener
import de.rendavia.mticket.response.ResponseCall
import de.rendavia.mticket.response.Router
import de.rendavia.mticket.response.TrackingSource
import de.rendavia.mticket.response.UserStore
import de.rendavia.mticket.response.ViewEventListener
import de.rendavia.mticket.response.argument
import de.rendavia.mticket.response.bindNestedScrollElevationTo
import de.rendavia.mticket.response.booleanArgument
import de.rendavia.mticket.response.dismissIfAdded
import de.rendavia.mticket.response.DrawableResources.findDrawableId as findDrawableRes
import de.rendavia.mticket.response.hideKeyboard
import de.rendavia.mticket.response.isViewAvailable as isAlive
import de.rendavia.mticket.response.Callbacks
import de.rendavia.mticket.response.setGoneIf
import de.rendavia.mticket.response.setVisibleIf
import de.rendavia.mticket.response.showKeyboard
import de.rendavia.mticket.response.showNowIfSafe

class AddressDetailsFragment : BaseScreenFragment(handlesInsets = true, layoutId = R.layout.account_fragment_address_details),
        FieldValueListener,
        TrackingSource,
        OnResultListener,
        AddPaymentMethodListListener,
        Availability {

    /**
     * Working copy of the address, read and written through the argument delegate; every edit
     * swaps in a whole new Profile made with copy.
     */
    private var profileUpdates: Profile by argument()
    /**
     * Stays true only until the end of the first onResume, so the keyboard pops up on first
     * display alone.
     */
    private var firstOpen by booleanArgument(defaultValue = true)
    private var progress: RequirementProgress by argument()
    private var canSkip by booleanArgument(defaultValue = false)
    /**
     * When false, onViewCreated builds no fields or cells and continue skips the profile update.
     */
    private var isAddressRequired by booleanArgument(defaultValue = true)

    lateinit var router: Router
    lateinit var accountService: AccountService
    lateinit var userStore: UserStore
    lateinit var region: Region
    lateinit var localizedCountries: List<Country>

    private lateinit var listener: ViewEventListener

    private lateinit var fields: List<Field>
    private lateinit var customCells: List<ProfileCell>

    /**
     * At most one update is kept; a new submit and onPause both cancel the one held here.
     */
    private var pendingRequest: ResponseCall<*>? = null
    /**
     * The progress modal of the current submit; goToNextScreen, the failure path and onPause
     * dismiss it.
     */
    private var activeModal: ModalFragment? = null

    /**
     * Dismisses any progress modal before the router takes over, and passes canSkip along with the
     * completion.
     */
    private fun goToNextScreen() {
        activeModal?.dismissIfAdded()
        router.handleExternalCall(ExternalCall.RequirementCompleted(this, canSkip))
    }

    private fun onSkipClicked(v: View) {
        listener.onComplete()
    }

    private fun onContinueClicked(v: View) {
        if (isAddressRequired) {
            // refreshContinueState both shows validation errors and returns the result, so an
            // invalid form only gets its errors and no request.
            val isValid = refreshContinueState()
            if (isValid) submitProfile()
        } else {
            goToNextScreen()
        }
    }

    private fun submitProfile() {
        val modal = ProgressModal.create()
        activeModal = modal.showNowIfSafe(childFragmentManager)

        // Cancelling the earlier request before replacing it leaves only the newest one in
        // pendingRequest.
        pendingRequest?.cancel()

        pendingRequest = accountService.updateProfile(profileUpdates).apply {
            // The returned user is stored even when the view is gone; only navigation and the
            // error modal need a live view.
            enqueue(Callbacks(
                onSuccess = { user ->
                    userStore.user = user
                    if (isAlive()) goToNextScreen()
                },
                onFailure = { status -> if (isAlive()) {
                    activeModal?.dismissIfAdded()
                    // The error modal is not kept in activeModal, so onPause does not dismiss it.
                    ErrorModal.ErrorModalFactory.create(context, status, messageRes = R.string.ACCOUNTS_CREATE_FAILED_GENERAL_ERROR).showNowIfSafe(childFragmentManager)
                } }
            ))
        }
    }

    /**
     * Returns with the profile unchanged when there is no country cell, as when isAddressRequired
     * is false. Otherwise the country code is saved before the view check, so it is kept even if
     * the view is not ready for rebinding.
     */
    override fun onResult(country: Country) {
        val cell = customCells.firstOrNull { it is CountryProfileCell<*> } as? CountryProfileCell<*> ?: return
        profileUpdates = profileUpdates.copy(country = country.code)
        if (isAlive()) {
            cell.bind(profileUpdates)
            updateContinueButton()
        }
    }

    // Highlights the button once every field and cell has a value.
    private fun updateContinueButton() {
        // Uses isValid, not validate, so the highlight follows input while typing without showing
        // error messages; with all four fields valid but the country cell invalid, the button
        // stays unhighlighted.
        requireView().findViewById<Button>(R.id.continue_button).setBackgroundAlphaActive(
                fields.all { it.isValid }
                        && customCells.all { it.isValid(profileUpdates) }
        )
    }

    // Validates every field and cell, showing their errors.
    private fun refreshContinueState(): Boolean {
        // all stops at the first failure and && skips the cells once a field fails: if the street
        // is invalid, city, post code and country are not validated, so only the street's error
        // appears on this tap.
        val isValid = fields.all { it.validate() }
                && customCells.all { it.validate(profileUpdates) }
        requireView().findViewById<Button>(R.id.continue_button).setBackgroundAlphaActive(isValid)
        return isValid
    }

    override fun onFieldValueChanged(field: Field, text: String) {
        // Only the four field types built in onViewCreated report here; any other field is a
        // programming error and throws.
        profileUpdates = when (field) {
            is AddressLineOneField -> profileUpdates.copy(addressLineOne = text)
            is AddressLineTwoField -> profileUpdates.copy(addressLineTwo = text)
            is CityField -> profileUpdates.copy(city = text)
            is PostCodeField -> profileUpdates.copy(postCode = text)
            else -> throw IllegalStateException(
                          "Unexpected field callback: ${field::class.java.simpleName} " +
                          "with text $text!"
                      )
        }
        // Rechecked after each keystroke so the highlight tracks the latest profileUpdates.
        updateContinueButton()
    }

    override fun trackingData(): Analytics.Event = AccountEvents.addressDetailsScreen()

    override fun onBackRequested() = listener.onBack()
    /** The system back ends the flow as the X does; only the flow opens this step. */
    override fun isAvailable() = true.also { onBackRequested() }
    override fun onFinishRequested() = listener.onFinish()
    override fun onStepVisibilityChanged(visible: Boolean) = listener.onVisibilityChanged(visible)

    /**
     * The add-payment flow that goToNextScreen starts reports here. A method added (the user is
     * reloaded) completes the address and payment step, as a selected payment method does for the
     * requirement flow.
     */
    override fun loadUserData() {
        // Prefers the default payment method, else the last in the list; returns silently when
        // there is no user, no list, or an empty list with no default.
        val method = userStore.user?.paymentMethods?.let { it.defaultPaymentMethod ?: it.lastOrNull() } ?: return
        (targetFragmentCompat as? PaymentMethodListener)?.onPaymentMethodSelected(method)
    }

    // The flow ended without a method: this screen stays, to continue or skip again.
    override fun onCancelled() {
    }

    override fun setLoading(isLoading: Boolean) {
    }

    /**
     * Fails fast if the target fragment set by Factory is not a ViewEventListener, so listener is
     * set before any click or callback uses it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val fragment = targetFragmentCompat
        val message = "Must implement ${ViewEventListener::class}."
        if (fragment !is ViewEventListener) throw IllegalStateException(message)
        listener = fragment
    }

    override fun onPause() {
        // Leaving the screen cancels any in-flight update and closes its modal, so a save has to
        // be started again with continue.
        pendingRequest?.cancel()
        activeModal?.dismissIfAdded()
        requireView().findViewById<View>(R.id.street_input).hideKeyboard()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Opens the keyboard on the street field only on the first display, and only when that
        // field is in use.
        if (firstOpen && isAddressRequired) {
            postBlockWhenViewReady { requireView().findViewById<View>(R.id.street_input).showKeyboard() }
        }
        firstOpen = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<Navigation>(R.id.navigation).setNavigationOnClickListener { onBackRequested() }
        requireView().findViewById<View>(R.id.skip_button).setVisibleIf(canSkip)
        requireView().findViewById<Button>(R.id.skip_button).setOnClickListener(::onSkipClicked)
        // The step indicator comes from the progress argument, as total steps and the current one.
        requireView().findViewById<StepProgressLayout>(R.id.step_progress).setSteps(progress.total, progress.current)

        // takeIf yields null when the address is not required, and the elvis turns that into an
        // empty list, so validation and binding loops do nothing.
        fields = listOf<Field>(
                AddressLineOneField(requireView().findViewById(R.id.street_input), requireView().findViewById(R.id.street_input_layout), this, null),
                AddressLineTwoField(requireView().findViewById(R.id.address_number_input), requireView().findViewById(R.id.address_number_input_layout), this, null),
                CityField(requireView().findViewById(R.id.city_input), requireView().findViewById(R.id.city_input_layout), this, null),
                PostCodeField(requireView().findViewById(R.id.postcode_input), requireView().findViewById(R.id.postcode_input_layout), this, null)
        ).takeIf { isAddressRequired } ?: emptyList()

        // Fills in the region's country before binding, so the country cell starts with a value
        // when the profile has none.
        if (profileUpdates.country == null) profileUpdates = profileUpdates.copy(country = region.countryId)
        customCells = listOf<ProfileCell>(CountryProfileCell(
                this, localizedCountries, region, null)
        ).takeIf { isAddressRequired } ?: emptyList()

        // Fields and cells are bound only after both lists exist, showing any values already in
        // the initial profile.
        fields.forEach { it.bindProfile(profileUpdates) }
        customCells.forEach { it.bind(profileUpdates) }

        requireView().findViewById<Button>(R.id.continue_button).setOnClickListener(::onContinueClicked)

        // Links the scroll position to the elevation of the navigation bar and the bottom buttons
        // container.
        requireView().findViewById<NestedScrollView>(R.id.scroll_view).bindNestedScrollElevationTo(
                requireView().findViewById(R.id.navigation),
                requireView().findViewById(R.id.buttons_container)
        )

        // The drawable is looked up by name at runtime; when none is found, the image view is
        // hidden rather than left empty.
        val paymentOptionsIcon = findDrawableRes(resources, appInfo, "ic_payment_providers_visual")
        paymentOptionsIcon?.let { requireView().findViewById<ImageView>(R.id.payment_options).setImageResource(it) }
        requireView().findViewById<View>(R.id.payment_options).setGoneIf(paymentOptionsIcon == null)

        val securityIcon = findDrawableRes(resources, appInfo, "payment_provider")
        securityIcon?.let { requireView().findViewById<ImageView>(R.id.security_image).setImageResource(it) }
        requireView().findViewById<View>(R.id.security_image).setGoneIf(securityIcon == null)

        // Sets the first highlight from the freshly bound values, before any edit arrives.
        updateContinueButton()
    }

    companion object Factory {
        fun create(
                listener: Fragment,
                initialProfile: Profile,
                progress: RequirementProgress,
                canSkip: Boolean,
                isAddressRequired: Boolean
        ) = AddressDetailsFragment().apply {
            // The target fragment set here, with request code 0, is the listener that onAttach
            // checks and that loadUserData informs of a selected payment method.
            setTargetFragmentWithRequest(listener, 0)
            profileUpdates = initialProfile
            this.progress = progress
            this.canSkip = canSkip
            this.isAddressRequired = isAddressRequired
        }
    }

}
