package com.vallato.core.model

import android.os.Parcelable
import de.rendavia.mticket.response.Named
import kotlinx.parcelize.Parcelize

/**
 * All four fields are required non-null strings; holder and IBAN are shown alongside a payment
 * title and subtitle.
 */
@Parcelize
data class DirectDebitInfo(
    @Named(name = "holder")
    val holder: String,
    @Named(name = "iban")
    val iban: String,
    @Named(name = "paymentTitle")
    val paymentTitle: String,
    @Named(name = "paymentSubtitle")
    val paymentSubtitle: String
) : Parcelable
