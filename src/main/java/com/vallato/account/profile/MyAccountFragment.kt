/*
 * Builds the profile form from fieldTypes and profileCellTypes, and drops the address entries and
 * the gender cell when create said they are not required. Every edit comes in through a listener
 * callback, which replaces the Profile in profileUpdates with a changed copy and then either
 * rebinds the matching cell or refreshes the look of the save button. save validates every cell
 * and field and sends profileUpdates through accountService. On success it writes the returned
 * user into the session and goes back. The fragment must be made with create, which sets the
 * profile and both flags that onViewCreated reads.
 */
package com.vallato.account.profile

import android.os.Bundle
import android.view.View
import androidx.core.widget.NestedScrollView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.vallato.account.R
import com.vallato.account.profile.customcells.BirthDateProfileCell
import com.vallato.account.profile.customcells.CountryProfileCell
import com.vallato.account.profile.customcells.EmailProfileCell
import com.vallato.account.profile.customcells.GenderProfileCell
import com.vallato.account.profile.customcells.PhoneProfileCell
import com.vallato.account.profile.customcells.ProfileCell
import com.vallato.account.profile.customcells.ProfileWebViewCell
import com.vallato.account.profile.delete.DeleteAccountFragment
import com.vallato.account.profile.fields.AddressLineOneField
import com.vallato.account.profile.fields.AddressLineTwoField
import com.vallato.account.profile.fields.CityField
import com.vallato.account.profile.fields.Field
import com.vallato.account.profile.fields.FirstNameField
import com.vallato.account.profile.fields.LastNameField
import com.vallato.account.profile.fields.PostCodeField
import com.vallato.analytics.Analytics
import com.vallato.core.model.Config
import com.vallato.core.model.DocumentVerificationSupport
import com.vallato.core.model.Gender
import com.vallato.core.model.Profile
import com.vallato.core.model.Region
import com.vallato.modal.ErrorModal
import com.vallato.modal.ProgressModal
import com.vallato.navigator.BaseScreenFragment
import com.vallato.ui.atom.Button
import com.vallato.ui.molecule.Navigation
import de.rendavia.mticket.response.AccountService
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.Callbacks
import de.rendavia.mticket.response.Country
import de.rendavia.mticket.response.Dismissable2
import de.rendavia.mticket.response.FieldValueListener
import de.rendavia.mticket.response.NetworkMonitor
import de.rendavia.mticket.response.OnResultListener
import de.rendavia.mticket.response.ProfileCellListener
import de.rendavia.mticket.response.RequirementSummaryScreen
import de.rendavia.mticket.response.UserSession
import de.rendavia.mticket.response.bindNestedScrollElevationTo
import de.rendavia.mticket.response.fragmentFlag
import de.rendavia.mticket.response.fragmentState
import de.rendavia.mticket.response.isUiAvailable
import de.rendavia.mticket.response.showIfSafe
import de.rendavia.mticket.response.slideInFromRight

/**
 * The user's own profile: first and last name, e-mail, phone, birth date, gender and, when the
 * address is required, country and address. Each value is edited in place or in its modal and kept
 * in fragment state; Save sends the whole profile and stores the user that comes back. The phone
 * number is added and verified on its own screens, which come back here when done.
 */
internal class MyAccountFragment : BaseScreenFragment(layoutId = R.layout.account_fragment_my_account),
    FieldValueListener, ProfileCellListener, OnResultListener, Dismissable2 {

    /**
     * All of these must be set before the view is created: region and countries are read while the
     * form is built, and accountService and userStore are read on save and when the phone number
     * is shown.
     */
    lateinit var accountService: AccountService
    lateinit var userStore: UserSession
    lateinit var config: Config
    lateinit var region: Region
    lateinit var countries: List<Country>
    lateinit var requirementSummary: RequirementSummaryScreen
    lateinit var networkMonitor: NetworkMonitor
    lateinit var documentVerificationSupport: DocumentVerificationSupport

    /** The text fields the screen may show; the address ones only when the address is required. */
    var fieldTypes: List<Field.Type> = listOf(
        Field.Type.FirstName,
        Field.Type.LastName,
        Field.Type.AddressLineOne,
        Field.Type.AddressLineTwo,
        Field.Type.City,
        Field.Type.PostCode
    )

    /** The cells the screen may show; gender and country only when they are required. */
    var profileCellTypes: List<ProfileCell.ProfileCellType> = listOf(
        ProfileCell.ProfileCellType.Email,
        ProfileCell.ProfileCellType.Phone,
        ProfileCell.ProfileCellType.BirthDate,
        ProfileCell.ProfileCellType.Gender,
        ProfileCell.ProfileCellType.Country
    )

    /**
     * Set by create and read in onViewCreated, so they must be in place before the fragment is
     * shown.
     */
    private var profileUpdates by fragmentState<Profile>()
    private var isGenderRequired by fragmentFlag<Boolean>()
    private var isAddressRequired by fragmentFlag<Boolean>()

    /**
     * Made on the first save and reused after that, so every save shows and dismisses the same
     * modal.
     */
    private val progressModal by lazy { ProgressModal.create() }
    /**
     * Built in onViewCreated. isValid, save and rebind read them, so none of these may run before
     * the view exists.
     */
    private lateinit var fields: List<Field>
    private lateinit var cells: List<ProfileCell>

    override fun trackingData(): Analytics.Event = AnalyticsEventFactory.screenOpen()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Navigation>(R.id.navigation).setNavigationOnClickListener { navigator.navigateBack() }

        // mapNotNull drops the entries that createField and createCell return null for, so the
        // lists hold only what this profile shows.
        fields = fieldTypes.mapNotNull { type -> createField(view, type) }
        cells = profileCellTypes.mapNotNull { type -> createCell(type) }

        // A profile without a country starts at the region's one, as the address step does.
        if (isAddressRequired && profileUpdates.country == null) {
            profileUpdates = profileUpdates.copy(country = region.countryId)
        }
        // Binding comes after the country default, so the inputs and cells show the filled-in
        // country. A rebuilt view binds again from profileUpdates, which keeps the edits made so
        // far.
        fields.forEach { it.bindProfile(profileUpdates) }
        cells.forEach { it.bind(profileUpdates) }

        view.findViewById<View>(R.id.delete_account).setOnClickListener {
            navigator.navigateTo(DeleteAccountFragment.newInstance(this), null).slideInFromRight().execute()
        }
        view.findViewById<Button>(R.id.save_button).setOnClickListener { save() }
        bindNestedScrollElevationTo(
            view.findViewById<NestedScrollView>(R.id.scroll_view),
            view.findViewById(R.id.navigation),
            view.findViewById(R.id.save_button_container),
        )
        // Runs last because isValid reads the fields and cells built above.
        updateButtonState()
    }

    /**
     * Returns null for an address type when the address is not required, and for any type that has
     * no branch. The inputs come from this fragment's layout, so each id must exist there.
     */
    private fun createField(view: View, type: Field.Type): Field? {
        fun input(id: Int) = view.findViewById<TextInputEditText>(id)
        fun layout(id: Int) = view.findViewById<TextInputLayout>(id)
        return when (type) {
            Field.Type.FirstName -> FirstNameField(input(R.id.first_name_input), layout(R.id.first_name_input_layout), this, null)
            Field.Type.LastName -> LastNameField(input(R.id.last_name_input), layout(R.id.last_name_input_layout), this, 5, null)
            Field.Type.AddressLineOne -> AddressLineOneField(input(R.id.street_input), layout(R.id.street_input_layout), this, null)
                .takeIf { isAddressRequired }
            Field.Type.AddressLineTwo -> AddressLineTwoField(input(R.id.address_number_input), layout(R.id.address_number_input_layout), this, null)
                .takeIf { isAddressRequired }
            Field.Type.City -> CityField(input(R.id.city_input), layout(R.id.city_input_layout), this, null)
                .takeIf { isAddressRequired }
            Field.Type.PostCode -> PostCodeField(input(R.id.postcode_input), layout(R.id.postcode_input_layout), this, null)
                .takeIf { isAddressRequired }
            else -> null
        }
    }

    /**
     * ProfileWebView has a branch but is not in the default profileCellTypes, so it appears only
     * when that list is changed to include it.
     */
    private fun createCell(type: ProfileCell.ProfileCellType): ProfileCell? = when (type) {
        ProfileCell.ProfileCellType.Email -> EmailProfileCell(this, null)
        ProfileCell.ProfileCellType.Phone -> PhoneProfileCell(this, null)
        ProfileCell.ProfileCellType.BirthDate -> BirthDateProfileCell(this, null)
        ProfileCell.ProfileCellType.Gender -> GenderProfileCell(this, null).takeIf { isGenderRequired }
        ProfileCell.ProfileCellType.Country -> CountryProfileCell(this, countries, region, null).takeIf { isAddressRequired }
        ProfileCell.ProfileCellType.ProfileWebView -> ProfileWebViewCell(this, null)
    }

    /**
     * A quiet check for the look of the save button: all stops at the first failure and shows no
     * errors, unlike save. For example, if a cell fails, no field is asked.
     */
    private fun isValid(): Boolean =
        cells.all { it.isValid(profileUpdates) } && fields.all { it.isValid }

    private fun updateButtonState() {
        // Only the button's look follows validity. A click still calls save, which validates again
        // and shows the errors.
        view?.findViewById<Button>(R.id.save_button)?.setBackgroundAlphaActive(isValid())
    }

    private fun save() {
        // Every cell and field shows its own error, so all are validated before the result counts.
        val cellsValid = cells.map { it.validate(profileUpdates) }.all { it }
        val fieldsValid = fields.map { it.validate() }.all { it }
        if (!cellsValid || !fieldsValid) return

        // The modal stays up until one of the two callbacks below dismisses it.
        progressModal.showIfSafe(childFragmentManager)
        // The success callback stores the user even when the screen is gone. Only the modal and
        // the navigation wait for isUiAvailable, so a late reply never touches a destroyed view.
        accountService.updateProfile(profileUpdates).enqueue(
            Callbacks.create(
                { user ->
                    userStore.user = user
                    if (isUiAvailable()) {
                        progressModal.dismiss()
                        navigator.navigateBack()
                    }
                },
                { status ->
                    if (isUiAvailable()) {
                        progressModal.dismiss()
                        // The error modal is chosen from the response status. profileUpdates keeps
                        // the edits, so Save can be tapped again.
                        ErrorModal.createForStatus(context, status).showIfSafe(childFragmentManager)
                    }
                }
            )
        )
    }

    /**
     * Each text change replaces only the property that belongs to the field's class, and an
     * unknown field class leaves the profile as it was. The input already shows the typed text, so
     * only the button look is refreshed, with no rebind.
     */
    override fun onFieldValueChanged(field: Field, text: String) {
        profileUpdates = when (field) {
            is FirstNameField -> profileUpdates.copy(firstName = text)
            is LastNameField -> profileUpdates.copy(lastName = text)
            is AddressLineOneField -> profileUpdates.copy(addressLineOne = text)
            is AddressLineTwoField -> profileUpdates.copy(addressLineTwo = text)
            is CityField -> profileUpdates.copy(city = text)
            is PostCodeField -> profileUpdates.copy(postCode = text)
            else -> profileUpdates
        }
        updateButtonState()
    }

    /**
     * Gender, birth date and country are chosen in modals, so the matching cell is rebound to show
     * the new value.
     */
    override fun onGenderChanged(gender: Gender) {
        profileUpdates = profileUpdates.copy(gender = gender)
        rebind<GenderProfileCell>()
    }

    override fun onBirthDateChanged(backendBirthDate: String) {
        profileUpdates = profileUpdates.copy(birthDate = backendBirthDate)
        rebind<BirthDateProfileCell>()
    }

    /**
     * The profile stores the country's code, not the Country object. The country cell exists only
     * when the address is required; otherwise rebind finds no cell.
     */
    override fun onResult(country: Country) {
        profileUpdates = profileUpdates.copy(country = country.code)
        rebind<CountryProfileCell<*>>()
    }

    /** The phone screens are closed, or the number is verified: back to the profile, which shows the user's number. */
    override fun dismiss() {
        // popTo removes the phone screens above this fragment and leaves it on top.
        navigator.popTo(MyAccountFragment::class)
    }

    override fun onPhoneVerified() {
        // Filled in before popping. If this view was destroyed while the phone screens were on
        // top, the safe call does nothing, and onViewStateRestored fills the number in when the
        // view comes back.
        showPhoneNumber()
        dismiss()
    }

    /** The phone number is the user's, not part of the edited profile, so it is shown after the view's own state. */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        showPhoneNumber()
    }

    private fun showPhoneNumber() {
        // Reads the session's user, so a number stored by the phone screens shows here. A user
        // without a number leaves the input empty.
        view?.findViewById<TextInputEditText>(R.id.phone_number_input)?.setText(userStore.user?.phoneNumber)
    }

    /**
     * reified lets filterIsInstance pick cells by the class named at the call. The isUiAvailable
     * check stops results that arrive after the view is gone, although profileUpdates has already
     * changed by then.
     */
    private inline fun <reified T : ProfileCell> rebind() {
        if (isUiAvailable()) {
            cells.filterIsInstance<T>().forEach { it.bind(profileUpdates) }
            updateButtonState()
        }
    }

    companion object {

        /**
         * The only way the fragment gets its profile and flags: the apply block sets them on the
         * new instance before it is returned.
         */
        fun create(profile: Profile, genderRequired: Boolean, addressRequired: Boolean) = MyAccountFragment().apply {
            profileUpdates = profile
            isGenderRequired = genderRequired
            isAddressRequired = addressRequired
        }
    }
}
