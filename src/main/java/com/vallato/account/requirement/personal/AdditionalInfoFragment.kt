/*
 * Runs one step of an account requirement flow: it shows inputs only for profile values that are
 * still missing, checks them, and sends the edited profile to the account service. `create` stores
 * the starting profile, the gender flag and the step progress in fragment-state delegates.
 * `onViewCreated` then builds text fields for the blank names, plus cells for birth date and, when
 * required, gender, all driven by `profileUpdates`. Each edit arrives through a listener callback,
 * replaces `profileUpdates` with a copy and refreshes the continue button. `submit` validates
 * everything, calls `updateProfile`, and on success stores the returned user and tells the target
 * fragment that the requirement is done.
 */
package com.vallato.account.requirement.personal

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.vallato.account.R
import com.vallato.account.profile.customcells.BirthDateProfileCell
import com.vallato.account.profile.customcells.GenderProfileCell
import com.vallato.account.profile.customcells.ProfileCell
import com.vallato.account.profile.fields.Field
import com.vallato.account.profile.fields.FirstNameField
import com.vallato.account.profile.fields.LastNameField
import com.vallato.core.model.Gender
import com.vallato.core.model.Profile
import com.vallato.modal.ErrorModal
import com.vallato.modal.ModalFragment
import com.vallato.modal.ProgressModal
import com.vallato.navigator.BaseScreenFragment
import com.vallato.router.input.RequirementProgress
import com.vallato.ui.atom.Button
import com.vallato.ui.atom.StepProgressLayout
import com.vallato.ui.molecule.Navigation
import de.rendavia.mticket.response.AccountService
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.AnalyticsSource
import de.rendavia.mticket.response.Callbacks
import de.rendavia.mticket.response.FieldValueListener
import de.rendavia.mticket.response.KeyboardUtils
import de.rendavia.mticket.response.ProfileCellListener
import de.rendavia.mticket.response.RequirementListener
import de.rendavia.mticket.response.UserSession
import de.rendavia.mticket.response.bindNestedScrollElevationTo
import de.rendavia.mticket.response.fragmentFlag
import de.rendavia.mticket.response.fragmentState
import de.rendavia.mticket.response.isUiAvailable
import de.rendavia.mticket.response.plusLazyIf
import de.rendavia.mticket.response.setVisible
import de.rendavia.mticket.response.showIfSafe
import de.rendavia.mticket.response.validateAll

/**
 * Requirement step that collects missing profile info:
 * first name, last name, birth date and, when required, gender.
 */
internal class AdditionalInfoFragment : BaseScreenFragment(
    adjustResize = true,
    layoutRes = R.layout.account_fragment_additional_info,
), AnalyticsSource, FieldValueListener, ProfileCellListener {

    /**
     * Assigned in `onAttach` from the target fragment and used only after a successful profile
     * update.
     */
    private lateinit var listener: RequirementListener
    /**
     * Lazy, so the same modal instance is shown in `submit` and later dismissed in either
     * callback.
     */
    private val progressModal: ModalFragment by lazy { ProgressModal.create() }

    /**
     * Must be assigned before `submit` runs; reading an unassigned lateinit throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var accountService: AccountService

    lateinit var userStore: UserSession

    /**
     * Filled in `onViewCreated`; `updateButtonState` and the callbacks read `cells` and `fields`,
     * so they assume the view has been created.
     */
    private lateinit var cells: List<ProfileCell>
    private lateinit var fields: List<Field>
    /**
     * Working profile: it starts as the `initialProfile` from `create`, each edit swaps in a
     * modified copy, and the final value is what gets submitted.
     */
    private var profileUpdates by fragmentState<Profile>()
    private var progress by fragmentState<RequirementProgress>()
    private var isGenderRequired by fragmentFlag<Boolean>()

    override fun trackingData() = AnalyticsEventFactory.screenOpen()

    /** The analytics screen name (AnalyticsSource): the screen's class name. */
    override fun screenName(): String = javaClass.simpleName

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails fast on attach when no target fragment was set or the target does not implement
        // `RequirementListener`.
        listener = targetFragmentCompat as? RequirementListener
            ?: throw IllegalStateException("Must implement ${RequirementListener::class}.")
    }

    override fun onPause() {
        super.onPause()
        // The first-name input serves as the anchor for hiding the keyboard, even when that input
        // is not shown.
        KeyboardUtils.hideKeyboard(view!!.findViewById<View>(R.id.first_name_input))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Navigation>(R.id.navigation).also {
            it.setNavigationOnClickListener { navigator.navigateBack() }
        }

        view.findViewById<StepProgressLayout>(R.id.step_progress).also {
            it.setSteps(total = progress.total, current = progress.current)
        }

        // Each condition is true when the name is null or blank: a null name gives true through
        // the elvis, "Ann" gives false. Inside each lazy block the layout is made visible and the
        // field is built.
        fields = listOf<Field>()
            .plusLazyIf(profileUpdates.firstName?.isBlank() ?: true, lazy {
                view.findViewById<TextInputLayout>(R.id.first_name_input_layout).apply {
                    setVisible()
                }

                view.findViewById<TextInputEditText>(R.id.first_name_input).apply {
                    // Uses `NEXT` when a last-name input follows, and `DONE` when this is the only
                    // text input.
                    imeOptions = when (profileUpdates.lastName?.isBlank() ?: true) {
                        true -> EditorInfo.IME_ACTION_NEXT
                        else -> EditorInfo.IME_ACTION_DONE
                    }
                }.let { field ->
                    FirstNameField(
                        field,
                        view.findViewById(R.id.first_name_input_layout),
                        this,
                        null
                    )
                }
            }).plusLazyIf(profileUpdates.lastName?.isBlank() ?: true, lazy {
                view.findViewById<TextInputLayout>(R.id.last_name_input_layout).apply {
                    setVisible()
                }

                view.findViewById<TextInputEditText>(R.id.last_name_input).let { field ->
                    LastNameField(
                        field,
                        view.findViewById(R.id.last_name_input_layout),
                        this,
                        EditorInfo.IME_ACTION_NEXT,
                        null
                    )
                }
            })

        // `takeIf` yields null when gender is not required, and `listOfNotNull` drops it, so
        // `cells` holds one or two entries.
        cells = listOfNotNull(
            BirthDateProfileCell(this, null),
            GenderProfileCell(this, null).takeIf { isGenderRequired }
        )
        cells.forEach { profileCell ->
            profileCell.bind(profileUpdates)
        }

        // Sets the button's starting look from the `isValid` checks, not the
        // `validate`/`validateAll` calls that `refreshContinueButton` uses.
        updateButtonState()

        view.findViewById<Button>(R.id.continue_button).setOnClickListener { submit() }
        bindNestedScrollElevationTo(
            view.findViewById<NestedScrollView>(R.id.scroll_view),
            view.findViewById(R.id.navigation),
            view.findViewById(R.id.continue_button_container),
        )
    }

    private fun updateButtonState() {
        view!!.findViewById<Button>(R.id.continue_button).also { button ->
            val cellsAreValid = cells.all { profileCell ->
                profileCell.isValid(profileUpdates)
            }

            // An invalid cell disables the button without consulting the fields. For example, a
            // bad birth date keeps it inactive even with both names filled.
            val isButtonEnabled = when (cellsAreValid) {
                true -> fields.all { field -> field.isValid }
                else -> false
            }

            // Only the alpha changes and the click listener stays attached, which is why `submit`
            // re-checks everything first.
            button.setBackgroundAlphaActive(isButtonEnabled)
        }
    }

    private fun submit() {
        // Stops before any network call when any cell or field fails validation.
        if (refreshContinueButton() == false) {
            return
        }

        progressModal.showIfSafe(childFragmentManager)
        // The call is enqueued asynchronously, so both callbacks check `isUiAvailable` before
        // touching the modal, the listener or the context.
        accountService.updateProfile(profileUpdates).enqueue(
            Callbacks.create(
                { user ->
                    userStore.user = user
                    // The session user is updated even when the screen is already gone; only the
                    // UI steps are skipped.
                    if (isUiAvailable()) {
                        progressModal.dismiss()
                        listener.onRequirementCompleted()
                    }
                },
                { status ->
                    if (isUiAvailable()) {
                        progressModal.dismiss()
                        ErrorModal
                            .createForStatus(context, status).showIfSafe(childFragmentManager)
                    }
                }
            )
        )
    }

    private fun refreshContinueButton(): Boolean {
        // `map` runs `validate` on every cell before `all` looks at the results, so every cell is
        // validated instead of stopping at the first failure.
        val cellsValid = cells.map { profileCell ->
            profileCell.validate(profileUpdates)
        }.all { isValid ->
            isValid
        }

        // Computed separately, so the fields are validated even when a cell has already failed.
        val fieldsValid = fields.validateAll()

        val areAllValid = cellsValid
            .and(fieldsValid)

        // Brings the button look in line with the full validation result.
        view!!.findViewById<Button>(R.id.continue_button).also { button ->
            button.setBackgroundAlphaActive(areAllValid)
        }

        return areAllValid
    }

    override fun onFieldValueChanged(field: Field, text: String) {
        // Only first-name and last-name fields are expected here; any other `Field` type throws.
        profileUpdates = when (field) {
            is FirstNameField -> profileUpdates.copy(firstName = text)
            is LastNameField -> profileUpdates.copy(lastName = text)
            else -> throw IllegalStateException(
                "Unexpected field callback: ${field.javaClass.simpleName} with text $text!"
            )
        }
        // Each keystroke-level change re-evaluates the button without running full validation.
        updateButtonState()
    }

    override fun onGenderChanged(gender: Gender) {
        // The profile is updated even without a view; rebinding and the button refresh happen only
        // while the UI is available.
        profileUpdates = profileUpdates.copy(gender = gender)
        if (isUiAvailable()) {
            // Rebinds the gender cell so it shows the newly chosen value.
            cells.find { profileCell -> profileCell is GenderProfileCell }?.bind(profileUpdates)
            updateButtonState()
        }
    }

    override fun onBirthDateChanged(backendBirthDate: String) {
        // Stores the date string exactly as received, already in the backend format the name
        // indicates.
        profileUpdates = profileUpdates.copy(birthDate = backendBirthDate)
        if (isUiAvailable()) {
            cells.find { profileCell -> profileCell is BirthDateProfileCell }?.bind(profileUpdates)
            updateButtonState()
        }
    }

    companion object {

        /**
         * Builds the fragment with its starting state. The `listener` fragment becomes the target
         * with request code 0, which `onAttach` later resolves into `RequirementListener`.
         */
        fun create(
            listener: Fragment,
            initialProfile: Profile,
            isGenderRequired: Boolean,
            progress: RequirementProgress,
        ) = AdditionalInfoFragment().apply {
            setTargetFragmentWithRequest(
                listener,
                0
            )
            profileUpdates = initialProfile
            this.isGenderRequired = isGenderRequired
            this.progress = progress
        }
    }
}
