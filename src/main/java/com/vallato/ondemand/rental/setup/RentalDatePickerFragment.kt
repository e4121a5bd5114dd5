/*
 * Shows a screen of wheels for day, hour, minute and, on 12-hour clocks, AM/PM, from which the
 * user picks a rental start or end time. onViewCreated first works out startCalendar, the earliest
 * time allowed, from now or minDateMillis plus the booking options. It then builds resultCalendar
 * from that value or from a stored selection, and setupPickers writes each wheel change into
 * resultCalendar. After each change, updateConfirmButton turns the next button on or off. On
 * confirm, an END time past the booking limit opens a warning modal; any other time goes to the
 * target fragment through onDateChanged.
 */
package com.vallato.ondemand.rental.setup

import android.os.Bundle
import android.text.format.DateFormat
import android.view.View
import androidx.fragment.app.Fragment
import com.vallato.analytics.Analytics
import com.vallato.core.model.Duration
import com.vallato.core.model.RentalBookingOptions
import com.vallato.core.model.RentalTripMode
import com.vallato.core.util.RoundingDirection
import com.vallato.navigator.BaseScreenFragment
import com.vallato.ondemand.rental.R
import com.vallato.ondemand.rental.modal.RentalEndDateWarningModal
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.Availability
import de.rendavia.mticket.response.DateFormatter
import de.rendavia.mticket.response.LocaleProvider2 as LocaleProvider
import de.rendavia.mticket.response.RentalDateListener
import de.rendavia.mticket.response.RentalTimePickerBinding
import de.rendavia.mticket.response.TimeConverter
import de.rendavia.mticket.response.argument
import de.rendavia.mticket.response.booleanArgument
import de.rendavia.mticket.response.getAmPmIndex
import de.rendavia.mticket.response.isAm
import de.rendavia.mticket.response.nullableLongArgument
import de.rendavia.mticket.response.nullableParcelableArgument as parcelableArgument
import de.rendavia.mticket.response.setGoneIf
import de.rendavia.mticket.response.setupPicker
import de.rendavia.mticket.response.toLocale
import de.rendavia.mticket.response.viewBinding
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.math.ceil

class RentalDatePickerFragment :
    BaseScreenFragment(layoutId = R.layout.vehicle_rental_fragment_date_picker), Availability {

    /**
     * Decides which heading and analytics events are used, the rule for enabling the button, and
     * how startCalendar is shifted before rounding.
     */
    private var dateType: RentalDate.RentalDateType by argument<RentalDate.RentalDateType>()
    private var rentalTripMode: RentalTripMode by argument<RentalTripMode>()
    private var rentalBookingOptions: RentalBookingOptions? by parcelableArgument()
    /**
     * The factory fills this from selectionStart. When null, now is used both as the lower bound
     * and as the base of the maximum booking window.
     */
    private var minDateMillis: Long? by nullableLongArgument()
    private var selectedDateMillis: Long? by nullableLongArgument()
    /**
     * When true and a stored selection exists, the stored time is shown as it is, even if it is
     * earlier than startCalendar, and the start time is not rounded.
     */
    private var isInEditMode: Boolean by booleanArgument(defaultValue = false)

    private val binding by viewBinding(RentalTimePickerBinding::bind)
    /**
     * Resolved lazily from targetFragment on first use, in isAvailable or confirmSelection. Throws
     * IllegalStateException if the target does not implement RentalDateListener.
     */
    private val host: RentalDateListener by lazy {
        val fragment = targetFragment
        check(fragment is RentalDateListener) { "Must implement ${RentalDateListener::class}." }
        fragment
    }
    /**
     * Must be assigned before onViewCreated runs, because setupPickers reads it to format the day
     * labels.
     */
    lateinit var localeProvider: LocaleProvider
    /**
     * Assigned in onViewCreated before setupPickers runs. Every wheel writes into it, and
     * updateConfirmButton, isEndWithinMaxBooking and confirmSelection read it.
     */
    private lateinit var resultCalendar: Calendar

    /**
     * Falls back to the step size when no minimum is set. For example, with no minimum and the
     * default step, this gives 30.
     */
    private val defaultMinStepMinutes: Int get() = if (minBookingMinutes == 0) bookingStepMinutes else minBookingMinutes
    /**
     * Without a maximum duration this becomes Int.MAX_VALUE milliseconds, which
     * isEndWithinMaxBooking adds to its base time.
     */
    private val maxBookingMillis: Int get() = rentalBookingOptions?.bookingTimeOptions?.maxBookingDuration?.let { durationToMillis(it) } ?: Int.MAX_VALUE
    /**
     * Used only for the number of minutes shown in the warning modal.
     */
    private val maxBookingMinutes: Int get() = rentalBookingOptions?.bookingTimeOptions?.maxBookingDuration?.let { durationToMinutes(it) } ?: Int.MAX_VALUE
    private val minBookingMinutes: Int get() = rentalBookingOptions?.bookingTimeOptions?.minBookingDuration?.let { durationToRoundedMinutes(it) } ?: 0
    /**
     * Lead time that the START time must keep after now or after minDateMillis.
     */
    private val minTimeTillBookingMillis: Int get() = rentalBookingOptions?.bookingTimeOptions?.minTimeTillBooking?.let { durationToMillis(it) } ?: 0
    /**
     * The minute wheel has 60 / step entries. A 15-minute step gives 00, 15, 30 and 45.
     */
    private val bookingStepMinutes: Int get() = rentalBookingOptions?.bookingTimeOptions?.bookingTimeStepSize?.let { durationToRoundedMinutes(it) } ?: 30

    private fun durationToMinutes(duration: Duration) = TimeConverter.toMinutes(duration.seconds)

    private fun durationToMillis(duration: Duration) = duration.seconds * 1000

    private fun durationToRoundedMinutes(duration: Duration) =
        TimeConverter.toMinutes(duration.seconds, RoundingDirection.ROUND)

    /**
     * Current time cut to the whole minute, so comparisons with times built from the wheels are
     * not thrown off by seconds.
     */
    private fun createZeroSecondsCalendar() = Calendar.getInstance().apply {
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }

    private fun setupPickers(
        initialCalendar: Calendar,
        selectionCalendar: Calendar,
        is24Hours: Boolean,
        isFirstPageFocused: Boolean,
    ) {
        val todayString = getString(R.string.TODAY)
        val locale = localeProvider.currentLocale.toLocale()
        // Indices run from 0 to daysInYear - 2 and count days added to initialCalendar, so the
        // wheel covers roughly one year ahead. The selected index is the whole-day difference
        // between the two calendars, taken on local calendar days.
        val daysInYear = initialCalendar.getActualMaximum(Calendar.DAY_OF_YEAR)
        // The zone and DST offsets move the epoch values onto local wall time before they are
        // divided into days, so the result counts local midnights crossed. For example, 23:30 on
        // one day and 00:30 on the next differ by 1.
        val maxSelectedDay = TimeUnit.DAYS.convert(
            selectionCalendar.timeInMillis + selectionCalendar[Calendar.ZONE_OFFSET] + selectionCalendar[Calendar.DST_OFFSET],
            TimeUnit.MILLISECONDS,
        ) - TimeUnit.DAYS.convert(
            initialCalendar.timeInMillis + initialCalendar[Calendar.ZONE_OFFSET] + initialCalendar[Calendar.DST_OFFSET],
            TimeUnit.MILLISECONDS,
        )
        binding.apply {
            datePicker.setupPicker(
                minValue = 0,
                maxValue = daysInYear - 2,
                selectedValue = maxSelectedDay.toInt(),
                setter = {
                    val addedDays = datePicker.value
                    val resultDaysInYear = initialCalendar[Calendar.DAY_OF_YEAR] + addedDays
                    val startYear = initialCalendar[Calendar.YEAR]
                    val resultDay = resultDaysInYear % daysInYear
                    // Selections past the end of the year roll over into the next year
                    if (resultDaysInYear > daysInYear) {
                        // For example, with 365 days, start day 360 and 10 added days, the sum is
                        // 370. That sets the next year (370 / 365 = 1) and day 5 (370 % 365).
                        val resultYear = startYear + (resultDaysInYear / daysInYear)
                        selectionCalendar.set(Calendar.YEAR, resultYear)
                        selectionCalendar.set(Calendar.DAY_OF_YEAR, resultDay)
                    } else {
                        selectionCalendar.set(Calendar.YEAR, startYear)
                        selectionCalendar.set(Calendar.DAY_OF_YEAR, resultDaysInYear)
                    }
                    updateConfirmButton(initialCalendar)
                },
                renderer = { days ->
                    if (days == 0 && isFirstPageFocused) {
                        todayString
                    } else {
                        val dayInMillis = initialCalendar.timeInMillis + TimeUnit.MILLISECONDS.convert(days.toLong(), TimeUnit.DAYS)
                        DateFormatter.format(
                            millis = dayInMillis,
                            locale = locale,
                            format = "EEE MMM d",
                        )
                    }
                },
            )

            // Holds the last hour value on the 12-hour wheel, where 0 stands for 12, so the setter
            // can spot a wrap between 11 and 12.
            var currentHour = selectionCalendar[if (is24Hours) Calendar.HOUR_OF_DAY else Calendar.HOUR]
            hourPicker.setupPicker(
                minValue = 0,
                maxValue = if (is24Hours) 23 else 11,
                selectedValue = currentHour,
                setter = {
                    if (!is24Hours) {
                        val newHour = hourPicker.value
                        // Crossing between 11 and 12 flips AM/PM
                        if (currentHour == 11 && newHour == 0 || currentHour == 0 && newHour == 11) {
                            // The AM/PM wheel is switched in code and the calendar gets the
                            // matching AM_PM. So moving from 11 AM to 12 gives 12 PM.
                            amPmPicker.value = if (amPmPicker.value == 0) 1 else 0
                            selectionCalendar.set(Calendar.AM_PM, amPmPicker.getAmPmIndex())
                        }
                        currentHour = newHour
                    }
                    selectionCalendar.set(
                        if (is24Hours) Calendar.HOUR_OF_DAY else Calendar.HOUR,
                        hourPicker.value
                    )
                    updateConfirmButton(initialCalendar)
                },
                renderer = { num ->
                    if (!is24Hours && num == 0) {
                        "12"
                    } else {
                        // In 24-hour mode, single digits are shown with a leading zero, such as
                        // 07. On the 12-hour wheel they are not.
                        when {
                            !is24Hours -> num.toString()
                            num <= 9 -> "0$num"
                            else -> num.toString()
                        }
                    }
                },
                wrapSelectorWheel = true,
            )

            var minuteValue = selectionCalendar[Calendar.MINUTE]
            // Each index stands for index × step minutes. The first selected index uses integer
            // division, so a stored 50 with a 15-minute step shows index 3, which is 45.
            minutesPicker.setupPicker(
                minValue = 0,
                maxValue = 60 / bookingStepMinutes - 1,
                selectedValue = minuteValue / bookingStepMinutes,
                setter = {
                    val newValue = minutesPicker.value
                    selectionCalendar.set(Calendar.MINUTE, if (newValue == 0) 0 else newValue * bookingStepMinutes)
                    minuteValue = newValue * bookingStepMinutes
                    updateConfirmButton(initialCalendar)
                },
                renderer = { minutes ->
                    if (minutes * bookingStepMinutes < 10) "0" + minutes * bookingStepMinutes else (minutes * bookingStepMinutes).toString()
                },
            )

            // Index 0 is AM and index 1 is PM. The wheel is hidden on 24-hour clocks.
            amPmPicker.setupPicker(
                minValue = 0,
                maxValue = 1,
                selectedValue = if (!selectionCalendar.isAm()) 1 else 0,
                setter = {
                    selectionCalendar.set(Calendar.AM_PM, amPmPicker.getAmPmIndex())
                    updateConfirmButton(initialCalendar)
                },
                renderer = { if (it == 0) "AM" else "PM" },
            )
            amPmPicker.setGoneIf(is24Hours)
            // Sets the button state for the values shown at first, before any wheel is moved.
            updateConfirmButton(initialCalendar)
        }
    }

    /**
     * True when the end is not before startCalendar and is no later than the base (minDateMillis,
     * else now) plus the maximum duration. With a 10:00 base and a 2-hour maximum, the latest
     * allowed end is 12:00.
     */
    private fun isEndWithinMaxBooking(startCalendar: Calendar): Boolean {
        val nowMillis = createZeroSecondsCalendar().timeInMillis
        return (resultCalendar.timeInMillis >= startCalendar.timeInMillis) &&
            (resultCalendar.timeInMillis <= (minDateMillis?.plus(maxBookingMillis) ?: (nowMillis + maxBookingMillis)))
    }

    /**
     * The tap event is always tracked. An END time outside the limit only opens the warning modal
     * and is not passed on.
     */
    private fun onConfirmClicked(startCalendar: Calendar, view: View) {
        val tap = when (dateType) {
            RentalDate.RentalDateType.START -> AnalyticsEventFactory.rentalDateStartTap(rentalTripMode.value)
            RentalDate.RentalDateType.END -> AnalyticsEventFactory.rentalDateEndTap(rentalTripMode.value)
        }
        Analytics.track(tap)

        if (dateType == RentalDate.RentalDateType.END && !isEndWithinMaxBooking(startCalendar)) {
            RentalEndDateWarningModal.create(requireActivity(), maxBookingMinutes)
        } else {
            confirmSelection()
        }
    }

    /**
     * Saves the chosen time in selectedDateMillis, which onViewCreated treats as the stored
     * selection, and then hands it to the host.
     */
    private fun confirmSelection() {
        val millis = resultCalendar.timeInMillis
        selectedDateMillis = millis
        host.onDateChanged(RentalDate(dateType, millis))
    }

    /**
     * Rounds the minute up to the next multiple of the step. Minute 7 with a 15-minute step
     * becomes 15, and minute 45 stays 45.
     */
    private fun roundUpToStep(startCalendar: Calendar) =
        (ceil(startCalendar.get(Calendar.MINUTE) / bookingStepMinutes.toFloat()) * bookingStepMinutes).toInt()

    override fun getAnalytics(): Analytics.Event = when (dateType) {
        RentalDate.RentalDateType.START -> AnalyticsEventFactory.rentalDateStartScreen(rentalTripMode.value)
        RentalDate.RentalDateType.END -> AnalyticsEventFactory.rentalDateEndScreen(rentalTripMode.value)
    }

    /**
     * Called from the toolbar's back arrow. It tells the host which date type was being edited,
     * then returns true.
     */
    override fun isAvailable(): Boolean {
        host.onTimeChanged(dateType)
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val is24Hours = DateFormat.is24HourFormat(context)
        val startCalendar = createZeroSecondsCalendar()
        // Taken before any shift, so isSameDay can tell whether minDateMillis or the added time
        // moved the start onto another day. Only the day of the year is compared.
        val initialDay = startCalendar[Calendar.DAY_OF_YEAR]

        minDateMillis?.let { startCalendar.timeInMillis = it }

        if (dateType == RentalDate.RentalDateType.START) {
            startCalendar.add(Calendar.MILLISECOND, minTimeTillBookingMillis)
        }
        if (dateType == RentalDate.RentalDateType.END && selectedDateMillis == null) {
            // With no stored END, the end starts at least the minimum booking length, or one step,
            // after the start.
            startCalendar.add(Calendar.MINUTE, defaultMinStepMinutes)
        }
        if (!isInEditMode || selectedDateMillis == null) {
            // Minutes past the last step go to the next full hour, so roundUpToStep never has to
            // set minute 60. For example, 10:52 with a 15-minute step becomes 11:00, while 10:07
            // becomes 10:15.
            if (startCalendar.get(Calendar.MINUTE) > 60 - bookingStepMinutes) {
                startCalendar.add(Calendar.HOUR_OF_DAY, 1)
                startCalendar.set(Calendar.MINUTE, 0)
            } else {
                startCalendar.set(Calendar.MINUTE, roundUpToStep(startCalendar))
            }
        }
        val isSameDay = initialDay == startCalendar[Calendar.DAY_OF_YEAR]

        binding.apply {
            navigation.setNavigationOnClickListener { isAvailable() }
            heading.text = when (dateType) {
                RentalDate.RentalDateType.START -> getString(R.string.VEHICLE_RENTAL_DATE_START_SCREEN_TITLE)
                RentalDate.RentalDateType.END -> getString(R.string.VEHICLE_RENTAL_DATE_END_SCREEN_TITLE)
            }
            // The button captures startCalendar, which is the lower bound for END and the day-0
            // base for the date wheel.
            nextButton.setOnClickListener {
                onConfirmClicked(startCalendar, it)
            }

            val selectedDate = selectedDateMillis

            // Uses startCalendar by default. A stored selection replaces it in edit mode always,
            // and otherwise only if it is not earlier than the start.
            resultCalendar = createZeroSecondsCalendar().apply {
                timeInMillis = startCalendar.timeInMillis
                if (isInEditMode && selectedDate != null) {
                    timeInMillis = selectedDate
                } else if (selectedDate != null && selectedDate >= startCalendar.timeInMillis) {
                    timeInMillis = selectedDate
                }
            }

            // This offset is applied only when there is no stored selection, so a restored END
            // date keeps its time.
            if (dateType == RentalDate.RentalDateType.END && minBookingMinutes < 60 && selectedDate == null) {
                // For example, with minDateMillis at 10:00 and a 45-minute minimum, the start is
                // 10:45 and this adds 15 minutes, so the end starts at 11:00. With no minimum and
                // 30-minute steps, 10:30 plus 30 also gives 11:00.
                resultCalendar.add(Calendar.MINUTE, 60 - defaultMinStepMinutes)
            }

            setupPickers(
                startCalendar,
                resultCalendar,
                is24Hours,
                isSameDay,
            )
        }
    }

    /**
     * Runs after each wheel change. START needs the lead time after the base (minDateMillis, else
     * now), and END needs a time no earlier than startCalendar. The maximum duration is checked
     * only on confirm.
     */
    private fun updateConfirmButton(startCalendar: Calendar) {
        val nowMillis = createZeroSecondsCalendar().timeInMillis
        binding.nextButton.isEnabled = when (dateType) {
            RentalDate.RentalDateType.START -> (resultCalendar.timeInMillis >= (minDateMillis?.plus(minTimeTillBookingMillis) ?: (nowMillis + minTimeTillBookingMillis)))
            RentalDate.RentalDateType.END -> resultCalendar.timeInMillis >= startCalendar.timeInMillis
        }
    }

    companion object Factory {
        fun create(
            listener: Fragment,
            rentalTripMode: RentalTripMode,
            dateType: RentalDate.RentalDateType,
            selectionStart: Long?,
            selectedDateMillis: Long? = null,
            isInEditMode: Boolean = false,
            bookingOptions: RentalBookingOptions?,
        ) = RentalDatePickerFragment().apply {
            // The target fragment becomes the host that gets date results. The assignments below
            // go through the argument delegates, and selectionStart becomes minDateMillis.
            setTargetFragment(listener, 0)

            this.dateType = dateType
            this.rentalTripMode = rentalTripMode
            minDateMillis = selectionStart
            this.selectedDateMillis = selectedDateMillis
            this.isInEditMode = isInEditMode
            rentalBookingOptions = bookingOptions
        }
    }
}
