package com.vallato.core.model

import android.os.Parcelable
import de.rendavia.mticket.response.Named
import kotlinx.parcelize.Parcelize

/**
 * Credit card related information.
 */
@Parcelize
data class CreditCardInfo(
    @Named(name = "paymentTitle")
    val paymentTitle: String,
    @Named(name = "paymentSubtitle")
    val paymentSubtitle: String,
    @Named(name = "expirationDate")
    val expirationDate: String? = null,
    @Named(name = "lastNumbers")
    val lastNumbers: String? = null,
    @Named(name = "cardType")
    val cardType: String? = null,
    @Named(name = "title")
    val title: String? = null,
    @Named(name = "cardTypeName")
    val cardTypeName: String? = null,
) : Parcelable
