package de.rendavia.mticket.response

import androidx.fragment.app.Fragment
import javax.inject.Inject

/**
 * Device data for the payment provider's fraud check, sent with a booking as braintreeDeviceData.
 * The payment provider's data-collection library is not part of this build, so there is no
 * device data to send: the field is optional and the bookings go without it.
 */
class DeviceDataCollector @Inject constructor() {

    fun collect(fragment: Fragment): String? = null

    /** The same for the screens that send the field always: empty when there is none. */
    fun collectDeviceData(fragment: Fragment): String = collect(fragment).orEmpty()
}
