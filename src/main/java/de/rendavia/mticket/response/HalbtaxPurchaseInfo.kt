package de.rendavia.mticket.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Where a missing travel card can be bought: a line of text and a line that opens [link].
 */
@Parcelize
data class HalbtaxPurchaseInfo(
    val text: String,
    val linkText: String,
    val link: SbbWebsiteLink,
) : Parcelable
