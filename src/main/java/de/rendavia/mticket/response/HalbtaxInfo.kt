package de.rendavia.mticket.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Title and body of the info modal that a property intro links to.
 */
@Parcelize
data class HalbtaxInfo(
    val title: String,
    val body: String,
) : Parcelable
