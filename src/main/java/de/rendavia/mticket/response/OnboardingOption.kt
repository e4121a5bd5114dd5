package de.rendavia.mticket.response

import android.os.Parcelable
import androidx.annotation.DrawableRes
import kotlinx.parcelize.Parcelize

/**
 * One answer of a property onboarding: the property [value] it sets and the outcome screen shown
 * after it (title, body, icon, the button label and, for some values, where to buy the card).
 */
@Parcelize
data class OnboardingOption(
    val value: String,
    val buttonLabel: String,
    val title: String,
    val body: String,
    @DrawableRes val icon: Int?,
    val purchaseInfo: HalbtaxPurchaseInfo?,
) : Parcelable {

    /** Defaults constructor: bit 32 of [mask] leaves out [purchaseInfo]. */
    constructor(
        value: String,
        buttonLabel: String,
        title: String,
        body: String,
        icon: Int?,
        purchaseInfo: HalbtaxPurchaseInfo?,
        mask: Int,
        marker: Any?,
    ) : this(value, buttonLabel, title, body, icon, if (mask and 32 != 0) null else purchaseInfo)
}
