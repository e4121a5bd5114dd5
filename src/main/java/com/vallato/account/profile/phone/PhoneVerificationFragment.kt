/*
 * Shows the phone-number verification step: it asks the server to text a 4-digit code, then
 * submits that code when it is typed or filled in automatically from the incoming SMS. The view is
 * set up before the first send request is posted, which starts a 10-second countdown that keeps
 * the resend link disabled. The SMS receiver is registered in onResume and unregistered in
 * onPause, and the countdown is cancelled in onPause. Any text change that brings the input to
 * four characters submits the code, and success is handed to the target fragment, which must
 * implement Dismissable.
 */
package com.vallato.account.profile.phone

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import com.vallato.account.R
import com.vallato.analytics.Analytics
import com.vallato.core.model.SmsRetrieverHash
import com.vallato.core.model.User
import com.vallato.core.model.VerifyPhoneNumberParameters
import com.vallato.modal.ErrorModal
import com.vallato.modal.ProgressModal
import com.vallato.navigator.BaseScreenFragment
import com.vallato.networking.Status
import com.vallato.router.input.RequirementProgress
import com.vallato.ui.atom.Link
import de.rendavia.mticket.response.AccountService
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.ButtonTagListener
import de.rendavia.mticket.response.DialogProviderFactory
import de.rendavia.mticket.response.Dismissable2 as Dismissable
import de.rendavia.mticket.response.StringResultListener
import de.rendavia.mticket.response.TextChangeWatcher
import de.rendavia.mticket.response.UserSession
import de.rendavia.mticket.response.bindNestedScrollElevationTo as bindNestedScrollElevation
import de.rendavia.mticket.response.Callbacks as callbackOf
import de.rendavia.mticket.response.dismissIfAdded
import de.rendavia.mticket.response.hideKeyboard
import de.rendavia.mticket.response.isSafe as isSafeToUpdate
import de.rendavia.mticket.response.nullableArgument
import de.rendavia.mticket.response.setGone
import de.rendavia.mticket.response.showIfSafe
import de.rendavia.mticket.response.showKeyboard
import de.rendavia.mticket.response.showNowIfSafe
import de.rendavia.mticket.response.showSnackbar
import de.rendavia.mticket.response.stringArgument
import kotlinx.android.synthetic.main.account_fragment_phone_verification.*

@StabilityInferred(parameters = 0)
class PhoneVerificationFragment :
    BaseScreenFragment(
        adjustResize = true,
        layoutRes = R.layout.account_fragment_phone_verification
        ),
    ButtonTagListener,
    StringResultListener {
    private val placeholder = "{0}"
    private var resendTimer: CountDownTimer? = null
    private val smsText by lazy { "<#> ${getString(R.string.ACCOUNTS_ACTIVATE_PHONE_VERIF_SMS_TEXT, placeholder)}" }
    private val hashText by lazy { "\n" + smsRetrieverHash.hash }
    private val client by lazy { DialogProviderFactory.create(context) }
    private val receiver: BroadcastReceiver by lazy {
        SmsBroadcastReceiver { smsMessage ->
            if (isSafeToUpdate()) {
                // The code is expected where the placeholder stands in the SMS template
                val startIndex = smsText.indexOf(placeholder)
                // The code is assumed to be 4 characters at the same offset as the placeholder in
                // the local template; for example, a placeholder at index 20 means characters 20
                // to 23 are taken, and the message must be longer than 24 characters.
                val endIndex = startIndex + 4
                if (smsMessage.length > endIndex) {
                    val randomCode4 = smsMessage.substring(startIndex, endIndex)
                    // Setting the text fires the input's watcher, so a filled-in code is submitted
                    // without user action.
                    code_input.setText(randomCode4)
                    code_input.setSelection(randomCode4.length)
                }
            }
        }
    }
    private val progressModal by lazy { ProgressModal.create(isCancelable = true) }

    private var phoneNumber: String by stringArgument()
    private var progress: RequirementProgress? by nullableArgument()

    lateinit var accountService: AccountService
    lateinit var smsRetrieverHash: SmsRetrieverHash
    lateinit var userStore: UserSession

    override fun onButtonClicked(buttonTag: String) {
        // This tag is only given to the error shown when the first send fails, so closing that
        // error leaves the screen.
        if (buttonTag == "Phone verification first error") {
            navigator.navigateBack()
        }
    }

    override fun onResult(tag: String) {
        if (tag == "Phone verification first error") {
            navigator.navigateBack()
        }
    }

    override fun trackingData(): Analytics.Event = AnalyticsEventFactory.phoneVerificationScreen()

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Checked on attach as well as when the target is set, so a target that isn't Dismissable
        // fails early rather than when verification succeeds.
        requireListener()
    }

    override fun setTargetFragmentWithRequest(fragment: Fragment?, requestCode: Int) {
        super.setTargetFragmentWithRequest(fragment, requestCode)

        requireListener()
    }

    // Throws IllegalStateException unless the target fragment implements Dismissable, and
    // otherwise returns it as the listener.
    private fun requireListener(): Dismissable {
        val fragment = targetFragmentCompat
        val message = "Must implement ${Dismissable::class}."
        if (fragment !is Dismissable) {
            throw IllegalStateException(message)
        }
        return fragment
    }

    override fun onPause() {
        progressModal.dismissIfAdded()
        // A running countdown is stopped here; onResume restarts it if the resend link is still
        // disabled, and CountDownTimer.start begins again from the full 10 seconds.
        resendTimer?.cancel()
        context!!.unregisterReceiver(receiver)

        code_input.hideKeyboard()

        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        // Only broadcasters holding the given permission can reach the receiver; it stays
        // registered only between onResume and onPause.
        context!!.registerReceiver(
            receiver,
            IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED"),
            "com.google.android.gms.auth.api.phone.permission.SEND",
            null
        )

        // Restarts the countdown that onPause cancelled while the resend link was still disabled.
        if (!resend_button.isEnabled) {
            resendTimer?.start()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        navigation.setNavigationOnClickListener {
            navigator.navigateBack()
        }

        // Without progress arguments the step indicator is hidden.
        progress?.let {
            step_progress.setSteps(it.total, it.current)
        } ?: step_progress.setGone()

        body.text = getString(R.string.ACCOUNTS_ACTIVATE_PHONE_VERIF_BODY, phoneNumber)

        code_input.addTextChangedListener(
            object : TextChangeWatcher() {
                override fun afterTextChanged(s: Editable) {
                    // Only an exact length of 4 submits, so clearing the field or typing a fifth
                    // character sends nothing.
                    if (s.length == 4) {
                        submitCode(s.toString())
                    }
                }
            }
        )

        resend_button.setOnClickListener { onResendClick() }

        // Start listening for the verification SMS
        client.startSmsRetriever()

        // The first request is flagged so that it shows no "sent" snackbar and its error closes
        // the screen.
        postBlockWhenViewReady {
            sendVerificationCode(isFirstRequest = true)
        }

        scroll_view.bindNestedScrollElevation(navigation)
    }

    // Each call replaces any running countdown with a new one and disables resend until it
    // finishes or the request fails.
    private fun sendVerificationCode(isFirstRequest: Boolean = false) {
        resendTimer?.cancel()
        resendTimer = ResendCountDownTimer(
            link = resend_button,
            context = this
        ).also { it.start() }
        resend_button.isEnabled = false

        // The template sent to the server holds the placeholder where the code goes, followed by
        // the SMS Retriever hash on its own line.
        progressModal.showNowIfSafe(childFragmentManager)

        accountService
            .verifyPhoneNumber(
                VerifyPhoneNumberParameters(
                    phoneNumber = phoneNumber,
                    template = smsText + hashText
                )
            )
            .enqueue(
                callbackOf(
                    { user: User ->
                        userStore.save(user)
                        if (isSafeToUpdate()) {
                            progressModal.dismiss()
                            // Only resends confirm with a snackbar, because the first send happens
                            // as the screen opens.
                            if (!isFirstRequest) {
                                snack_bar_target.showSnackbar(R.string.ACCOUNTS_ACTIVATE_PHONE_VERIF_MESSAGE_SENT)
                            }
                            code_input.showKeyboard()
                        }
                    },
                    { error: Status ->
                        if (isSafeToUpdate()) {
                            progressModal.dismiss()
                            resendTimer?.cancel()
                            // Calling onFinish directly re-enables the resend link and restores
                            // its label straight away, so the user can retry without waiting out
                            // the countdown.
                            resendTimer?.onFinish()

                            // Later failures are untagged, so closing their error keeps the user
                            // on this screen.
                            val tag = if (isFirstRequest) "Phone verification first error" else null

                            ErrorModal.createForStatus(context, error, tag)
                                .showIfSafe(childFragmentManager, tag)
                        }
                    }
                )
            )
    }

    // Sends the entered code for the stored phone number; on success the target listener decides
    // what happens next, and on failure an error modal is shown and the input is left as it was.
    private fun submitCode(code: String) {
        progressModal.showNowIfSafe(childFragmentManager)

        accountService
            .verifyPhoneNumber(
                VerifyPhoneNumberParameters(
                    phoneNumber = phoneNumber,
                    verificationCode = code
                )
            )
            .enqueue(
                callbackOf(
                    { user: User ->
                        userStore.save(user)

                        if (isSafeToUpdate()) {
                            userStore.save(user)

                            progressModal.dismiss()

                            requireListener().onPhoneVerified()
                        }
                    },
                    { error: Status ->
                        if (isSafeToUpdate()) {
                            progressModal.dismiss()

                            ErrorModal.create(context, error).showNowIfSafe(childFragmentManager)
                        }
                    }
                )
            )
    }

    private fun onResendClick() {
        Analytics.track(AnalyticsEventFactory.phoneVerificationResendTap())

        // Clearing the field leaves it at length 0, so it does not submit, and lets the next 4
        // characters trigger a fresh submission.
        code_input.text?.clear()

        // The retriever is started again before the new SMS is requested, so the resent message
        // can be picked up.
        client.startSmsRetriever()
        sendVerificationCode()
    }

    // Counts down 10 seconds in 1-second ticks, showing the remaining seconds on the resend link
    // and re-enabling it at the end.
    private class ResendCountDownTimer(
        private val link: Link,
        private val context: PhoneVerificationFragment
    ) : CountDownTimer(10_000, 1_000) {
        override fun onFinish() {
            link.text = context.getString(R.string.ACCOUNTS_ACTIVATE_PHONE_VERIF_RESEND)
            link.isEnabled = true
        }

        override fun onTick(millisUntilFinished: Long) {
            // Integer division drops the fraction, so 9_987 ms remaining shows as "9".
            link.text = context.getString(
                R.string.ACCOUNTS_ACTIVATE_PHONE_VERIF_RESEND_TIME,
                (millisUntilFinished / 1_000).toString()
            )
        }
    }

    companion object Factory {
        /**
         * Setting the target here runs the Dismissable check at once, so an unsuitable listener
         * fails at creation.
         */
        fun newInstance(listener: Fragment, phoneNumber: String, progress: RequirementProgress?): PhoneVerificationFragment = PhoneVerificationFragment().apply {
            setTargetFragmentWithRequest(listener, 0)

            this.phoneNumber = phoneNumber
            this.progress = progress
        }
    }
}
