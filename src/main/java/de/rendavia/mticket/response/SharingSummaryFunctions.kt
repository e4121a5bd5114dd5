package de.rendavia.mticket.response

import androidx.fragment.app.Fragment
import com.vallato.core.model.SharingBooking
import com.vallato.mapannotation.model.TripPointType

/*
 * Helpers of the vehicle sharing trip summary: the trip's map markers, the bookings store
 * observer and sizes in dp, in the form the summary calls them.
 */

/** The map markers of a finished sharing trip: its start and its finish point, where known. */
fun bookingAnnotations(booking: SharingBooking): List<Any> = listOfNotNull(
    booking.startLocation?.let { TripPointAnnotation(TripPointType.START, it) },
    booking.finishLocation?.let { TripPointAnnotation(TripPointType.END, it) },
)

/** Calls [onChanged] whenever the bookings of [store] change, until the result is disposed. */
fun observe(store: BaseBookingStore<*>, onChanged: () -> Unit): Disposable = store.observeBookings(onChanged)

/** [dp] density-independent pixels in pixels of this screen's context. */
fun Fragment.dp(dp: Int): Int = dpToPx(requireContext(), dp)
