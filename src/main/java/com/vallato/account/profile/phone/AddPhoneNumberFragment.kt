/*
 * Screen where the user enters or updates a phone number, prefilled from the current user's number
 * or from a dialing code looked up from the SIM country. Its setup comes from arguments that the
 * companion create sets. The target fragment must be Dismissable, which is checked on attach and
 * whenever a target is set. Submitting, by the button or the keyboard's Done action, strips spaces
 * and checks the number. A valid number opens PhoneVerificationFragment with the same listener and
 * progress; an invalid one turns the field to error styling until the next edit.
 */
package com.vallato.account.profile.phone

import android.content.Context
import android.os.Bundle
import android.telephony.PhoneNumberUtils
import android.telephony.TelephonyManager
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import com.vallato.account.R
import com.vallato.analytics.Analytics
import com.vallato.navigator.BaseScreenFragment
import com.vallato.router.input.RequirementProgress
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.Availability
import de.rendavia.mticket.response.Dismissable2 as Dismissable
import de.rendavia.mticket.response.UserSession
import de.rendavia.mticket.response.TextChangeWatcher
import de.rendavia.mticket.response.ViewEventListener
import de.rendavia.mticket.response.bindNestedScrollElevationTo as bindNestedScrollElevation
import de.rendavia.mticket.response.booleanArgument
import androidx.core.content.ContextCompat.getColor as colorCompat
import de.rendavia.mticket.response.hasText
import de.rendavia.mticket.response.hide
import de.rendavia.mticket.response.hideKeyboard
import de.rendavia.mticket.response.nullableParcelableArgument as parcelableArgument
import de.rendavia.mticket.response.showKeyboard
import de.rendavia.mticket.response.nullableStringArgument as stringArgument
import de.rendavia.mticket.response.withDefaultTransition
import java.util.Locale
import javax.inject.Inject
import kotlinx.android.synthetic.main.account_fragment_add_phone_number.*

@StabilityInferred(parameters = 0)
class AddPhoneNumberFragment : BaseScreenFragment(showTopInsets = true, layoutRes = R.layout.account_fragment_add_phone_number),
    Availability {

    // Stored through argument delegates so that create can set them on the new instance.
    private var showBack: Boolean by booleanArgument()
    private var initialPhoneNumber: String? by stringArgument()
    private var progress: RequirementProgress? by parcelableArgument()

    @Inject
    lateinit var userStore: UserSession

    // Resolved lazily on first use, so it is only read once the fragment has a context.
    private val dark1Color by lazy {
        colorCompat(context, R.color.dark1)
    }

    private val dark3Color by lazy {
        colorCompat(context, R.color.dark3)
    }

    private val secondary3Color by lazy {
        colorCompat(context, R.color.secondary3)
    }

    companion object Factory {

        /**
         * Setting the target runs the Dismissable check, so a listener that is not Dismissable
         * makes create throw IllegalStateException.
         */
        fun create(
            listener: Fragment,
            phoneNumber: String? = null,
            showBackButton: Boolean = true,
            requirementProgress: RequirementProgress? = null
        ): Fragment {
            return AddPhoneNumberFragment().also {
                it.setTargetFragmentWithRequest(listener, 0)
                it.showBack = showBackButton
                it.progress = requirementProgress
                it.initialPhoneNumber = phoneNumber
            }
        }
    }

    override fun trackingData(): Analytics.Event =
        AnalyticsEventFactory.addPhoneNumberScreen()

    /** Inside a requirement flow, back ends the flow, as its address step does; elsewhere it only leaves this step. */
    override fun isAvailable() = (targetFragmentCompat as? ViewEventListener)?.also { it.onBack() } != null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Read only for its check, which throws if the target is not Dismissable.
        parentListener
    }

    override fun setTargetFragmentWithRequest(fragment: Fragment?, requestCode: Int) {
        super.setTargetFragmentWithRequest(fragment, requestCode)
        parentListener
    }

    override fun onPause() {
        // The keyboard is hidden here and reopened in onResume, so it follows the screen's
        // visibility.
        phone_number_input.hideKeyboard()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        postBlockWhenViewReady {
            phone_number_input.showKeyboard()
        }
    }

    override fun onViewCreated(root: View, savedInstanceState: Bundle?) {
        super.onViewCreated(root, savedInstanceState)
        val user = userStore.currentUser()
        val phoneNumber = user?.phoneNumber
        // No current user, a null number or a blank number all count as having no number.
        val hasPhoneNumber = phoneNumber?.isNotBlank() ?: false
        heading.text = context.getString(if (!hasPhoneNumber) R.string.ACCOUNTS_ACTIVATE_PHONE_ADD_HEADING else R.string.ACCOUNTS_ACTIVATE_PHONE_UPDATE_HEADING)
        if (showBack) {
            navigation.setNavigationIcon(R.drawable.navigation_arrow_back_left)
        } else {
            navigation.setNavigationIcon(R.drawable.navigation_quit)
        }
        // Pops this screen only when isAvailable finds no ViewEventListener target to send the
        // back event to.
        navigation.setNavigationOnClickListener { if (!isAvailable()) navigator.pop() }

        // With no progress argument the step indicator is hidden.
        progress?.let {
            step_progress.setSteps(it.total, it.current)
        } ?: run { step_progress.hide() }

        if (!hasPhoneNumber) {
            send_button.setTextRes(R.string.ACCOUNTS_EDIT_PROFILE_ADD_NUMBER_STEP1_SUBMIT, Analytics.Info("Submit"))
        } else {
            send_button.setTextRes(R.string.ACCOUNTS_EDIT_PROFILE_UPDATE_NUMBER_STEP1_UPDATE, Analytics.Info("Update"))
        }
        send_button.setOnClickListener {
            submitPhoneNumber()
        }

        // Each entry holds the dialing code first and the country ISO code last, separated by a comma
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // Uppercased and trimmed so it matches the ISO part of an entry regardless of case or
        // padding.
        val countryIso = telephonyManager.simCountryIso.uppercase(Locale.US).trim()
        // For an entry such as "+49,de" and SIM ISO "DE", the last part matches and "+49" is
        // taken. With no match, the string resource is the fallback.
        val countryCode: String = resources.getStringArray(R.array.account_country_codes)
            .find {
                it.split(",").last().uppercase(Locale.US).trim() == countryIso
            }
            ?.split(",")
            ?.firstOrNull()
            ?: getString(R.string.ACCOUNTS_EDIT_PROFILE_ADD_NUMBER_STEP1_COUNTRY_CODE)

        // Done submits and consumes the action; other actions return false so the default handling
        // runs.
        phone_number_input.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    submitPhoneNumber()
                    true
                }
                else -> false
            }
        }
        // Any edit clears the red styling and error that a failed submit left, and refreshes the
        // button's look.
        phone_number_input.addTextChangedListener(TextChangeWatcher {
            phone_number_input.setTextColor(dark1Color)
            phone_number_input.setHintTextColor(dark3Color)
            phone_number_input_layout.error = null

            updateSendButtonAlpha()
        })

        // Without a saved number, the field starts as the dialing code so the user types after it.
        phone_number_input.setHint(countryCode)
        phone_number_input.setText(
            if (!hasPhoneNumber) {
                countryCode
            } else {
                phoneNumber
            }
        )
        // Places the cursor at the end of the prefilled text, or at 0 if the text is null.
        phone_number_input.setSelection(phone_number_input.text?.length ?: 0)

        scroll_view.bindNestedScrollElevation(navigation, send_button_container)
    }

    // Returns the target only if it is Dismissable. A null target or any other type throws.
    private val parentListener: Fragment
        get() {
            targetFragmentCompat
                ?.takeIf { it is Dismissable }
                ?.let { return it }
            throw IllegalStateException("Must implement ${Dismissable::class}.")
        }

    private fun submitPhoneNumber() {
        // Spaces are removed before the check, so "+49 151 23" is checked as "+4915123". A null
        // text becomes an empty string.
        val phoneNumber = phone_number_input.text?.replace(" ".toRegex(), "") ?: ""
        if (PhoneNumberUtils.isGlobalPhoneNumber(phoneNumber)) {
            // The verification screen gets the same listener and progress, so it reports to the
            // same target and keeps the step count.
            val phoneVerificationFragment = PhoneVerificationFragment.newInstance(
                parentListener,
                phoneNumber,
                progress
            )
            navigator.navigateTo(
                phoneVerificationFragment
            ).withDefaultTransition().execute()
        } else {
            // Text and hint both turn to the error colour; the text watcher restores them on the
            // next edit.
            phone_number_input.setTextColor(secondary3Color)
            phone_number_input.setHintTextColor(secondary3Color)
            phone_number_input_layout.error = context.getString(R.string.ACCOUNTS_EDIT_PROFILE_ADD_NUMBER_STEP1_INVALID_NUMBER_TEXT)
        }
    }

    private fun updateSendButtonAlpha() {
        // The button background shows as active only while the field has text.
        send_button.setBackgroundAlphaActive(phone_number_input.hasText())
    }
}
