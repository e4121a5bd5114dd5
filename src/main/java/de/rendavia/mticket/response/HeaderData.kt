package de.rendavia.mticket.response

import androidx.annotation.StringRes

/**
 * What the header of a vehicle or booking screen shows: the title, a label (text and/or a string
 * resource, joined with a space), the vehicle image and, when the user can pay, the payment data.
 */
data class HeaderData(
    val title: String,
    val label: String? = null,
    @StringRes val labelRes: Int? = null,
    val imageUrl: String? = null,
    val paymentData: PaymentData2? = null
)
