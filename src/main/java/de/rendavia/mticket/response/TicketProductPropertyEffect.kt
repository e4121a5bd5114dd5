package de.rendavia.mticket.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One-shot actions of the ticket property onboarding, handled by its headless fragment.
 */
sealed class TicketProductPropertyEffect : Parcelable {

    @Parcelize
    data class ShowIntro(val introData: HalbtaxQuestion, val propertyId: String) : TicketProductPropertyEffect()

    @Parcelize
    data class ShowInfoModal(val data: HalbtaxInfo) : TicketProductPropertyEffect()

    @Parcelize
    data class ShowOutcome(
        val outcome: OnboardingOption,
        val propertyId: String,
        val valueId: String,
    ) : TicketProductPropertyEffect()

    /** The flow is over; [properties] are the default ticket properties it leaves. */
    @Parcelize
    data class Complete(val properties: Map<String, String>) : TicketProductPropertyEffect()

    @Parcelize
    data class OpenUrl(val url: String) : TicketProductPropertyEffect()
}
