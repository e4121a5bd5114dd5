package com.vallato.core.model

import android.os.Parcelable
import de.rendavia.mticket.response.Named
import kotlinx.parcelize.Parcelize

/**
 * The amounts are kept as strings, not numbers; original and suffix default to null when absent.
 */
@Parcelize
data class PurchaseBreakdown (
    @Named(name = "total") val total: String,
    @Named(name = "purchaseBreakdownItems") val purchaseBreakdownItems: List<PurchaseBreakdownItem>,
    @Named(name = "original") val original: String? = null,
    @Named(name = "suffix") val suffix: String? = null
) : Parcelable
