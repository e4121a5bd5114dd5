package de.rendavia.mticket.response

import android.os.Parcelable
import androidx.annotation.DrawableRes
import kotlinx.parcelize.Parcelize

/**
 * The intro of a property onboarding: the question, its explaining lines, the two answer labels and
 * the info ([value]) that the "more about it" link opens.
 */
@Parcelize
data class HalbtaxQuestion(
    val title: String,
    val items: List<String>,
    val secondaryLabel: String,
    val primaryLabel: String,
    @DrawableRes val icon: Int?,
    val value: HalbtaxInfo,
) : Parcelable
