package de.rendavia.mticket.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A link shown as [label] that opens [url].
 */
@Parcelize
data class SbbWebsiteLink(
    val label: String,
    val url: String,
) : Parcelable
