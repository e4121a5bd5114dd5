package de.rendavia.mticket.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A ticket property the user is asked about once: the question shown first and the two values the
 * answer sets (primary on done, secondary on skip) for the property [propertyKey].
 */
@Parcelize
data class OnboardingConfiguration(
    val propertyKey: String,
    val content: HalbtaxQuestion,
    val primaryOption: OnboardingOption,
    val secondaryOption: OnboardingOption,
) : Parcelable
