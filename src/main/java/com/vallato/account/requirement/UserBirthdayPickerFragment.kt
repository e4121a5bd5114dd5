/*
 * Lets the user choose a birth date within the minDate()/maxDate() bounds and saves it into the
 * current user's profile through AccountService. The save button stays off until the picker
 * reports a change. After that, a tap formats the date, copies the stored profile and sends the
 * update. On success the returned user replaces the one in UserSession and the target fragment is
 * notified; on failure an error modal is shown.
 */
package com.vallato.account.requirement

import android.os.Bundle
import android.view.View
import android.widget.DatePicker
import androidx.fragment.app.Fragment
import com.vallato.account.R
import com.vallato.analytics.Analytics
import com.vallato.core.util.disposeOnLifecycleEvent
import com.vallato.modal.ErrorModal
import com.vallato.navigator.BaseScreenFragment
import de.rendavia.mticket.response.AccountFragmentBirthdayPickerBinding
import de.rendavia.mticket.response.AccountService
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.BirthdayPickerListener as BirthdayListener
import de.rendavia.mticket.response.Result
import de.rendavia.mticket.response.UserSession
import de.rendavia.mticket.response.formatDate
import de.rendavia.mticket.response.maxDate
import de.rendavia.mticket.response.minDate
import de.rendavia.mticket.response.observeResult
import de.rendavia.mticket.response.showNowIfSafe
import java.util.GregorianCalendar

class UserBirthdayPickerFragment : BaseScreenFragment(
    layoutId = R.layout.account_fragment_birthday_picker
) {

    // The target fragment must implement BirthdayListener
    private fun requireParentListener(): BirthdayListener {
        val target = targetFragmentCompat
        // The target is the one set in newInstance; check throws IllegalStateException if it does
        // not implement BirthdayListener.
        check(target is BirthdayListener) { "Must implement ${BirthdayListener::class}." }
        return target
    }

    /**
     * Both fields must be assigned before the save button is tapped, or reading them throws
     * UninitializedPropertyAccessException.
     */
    lateinit var accountService: AccountService
    lateinit var userStore: UserSession

    override fun getAnalytics(): Analytics.Event? = AnalyticsEventFactory.birthdayPickerScreenEvent()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = AccountFragmentBirthdayPickerBinding.bind(view)
        // Keeps the preset date from being saved until the change listener from init below fires.
        binding.saveButton.isEnabled = false
        binding.datePicker.minDate = minDate().timeInMillis
        binding.datePicker.maxDate = maxDate().timeInMillis
        // DatePicker months are zero-based, so month 1 is February and the initial date is 1
        // February 1990.
        binding.datePicker.init(1990, 1, 1) { _, _, _, _ ->
            binding.saveButton.isEnabled = true
        }

        binding.saveButton.setOnClickListener {
            Analytics.track(AnalyticsEventFactory.birthdaySaveTap())
            val year = binding.datePicker.year
            val month = binding.datePicker.month
            val dayOfMonth = binding.datePicker.dayOfMonth
            // Calendar.set also takes a zero-based month, so the picker's values pass through
            // unchanged; with the date under the pattern yyyy-MM-dd, a picker at year 1990, month
            // 1, day 1 gives 1990-02-01.
            val dob = GregorianCalendar().apply {
                set(year, month, dayOfMonth)
            }.formatDate("yyyy-MM-dd")
            // If there is no stored user or profile, the tap does nothing: no request is sent and
            // no progress is shown.
            val profile = userStore.user?.profile?.copy(
                birthDate = dob
            ) ?: return@setOnClickListener
            binding.saveButton.inProgress = true
            accountService.updateProfile(
                profile = profile
            )
                .observeResult { result ->
                    binding.saveButton.inProgress = false
                    // The progress flag is cleared before either branch, so the button leaves its
                    // busy state on success and on failure alike.
                    when (result) {
                        is Result.Success -> {
                            userStore.user = result.value
                            requireParentListener().onBirthdaySelected()
                        }
                        is Result.Failure -> {
                            ErrorModal
                                .createForStatus(
                                    context = context,
                                    status = result.error
                                )
                                .showNowIfSafe(childFragmentManager)
                        }
                    }
                }
                .disposeOnLifecycleEvent(viewLifecycleOwner.lifecycle)
        }
    }

    companion object {
        fun newInstance(target: Fragment): UserBirthdayPickerFragment {
            val fragment = UserBirthdayPickerFragment()
            // The listener is looked up through this target, not the parent, and the request code
            // 0 is not read anywhere else in this file.
            fragment.setTargetFragmentWithRequest(target, 0)
            return fragment
        }
    }
}

/**
 * Forwards to DatePicker.init and calls onChange on every date change, discarding the view and
 * date arguments.
 */
private fun DatePicker.initDate(
        year: Int,
        month: Int,
        day: Int,
        onChange: () -> Unit
) {
    init(year, month, day) { _, _, _, _ ->
        onChange()
    }
}
