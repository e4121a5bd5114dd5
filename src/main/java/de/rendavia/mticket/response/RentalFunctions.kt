package de.rendavia.mticket.response

import android.content.Context
import android.widget.NumberPicker
import com.vallato.core.model.Provider
import com.vallato.core.model.RentalBooking
import com.vallato.core.model.RentalBookingOptions
import com.vallato.core.model.RentalTripMode

/*
 * The rental helpers of CalendarPickerKt, RentalTimeFormatter and RentalProviders in the form
 * the rental screens call them.
 */

/**
 * Sets the range and the value of a wheel; [setter] hears every change and [renderer], when
 * given, writes the label of each value.
 */
fun NumberPicker.setupPicker(
    minValue: Int,
    maxValue: Int,
    selectedValue: Int,
    setter: () -> Unit,
    renderer: ((Int) -> String)? = null,
    wrapSelectorWheel: Boolean = false,
) = CalendarPickerKt.setupPicker(this, minValue, maxValue, selectedValue, setter, renderer, wrapSelectorWheel)

/** The time elapsed since the rental started, or null before its start. */
fun formatTimeUntilStart(booking: RentalBooking, context: Context): String? =
    RentalTimeFormatter.formatTimeUntilStart(booking, context)

/** The booking options the providers offer for this trip mode. */
fun getBookingOptions(providers: List<Provider>, rentalTripMode: RentalTripMode): RentalBookingOptions? =
    RentalProviders.getBookingOptions(providers, rentalTripMode)

/** When a reservation runs out: the latest time the vehicle can still be leased (epoch millis). */
fun RentalBooking.reservationExpiryTime(): Long = RentalTimeFormatter.getLatestLeaseTimeMillis(this)
