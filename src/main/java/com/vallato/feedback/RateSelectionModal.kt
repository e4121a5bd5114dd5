/*
 * Hosts a rating picker in a modal and hands the chosen rating to the parent fragment. The
 * fragment's adapter, RatingFeedbackScreen, receives the stored title and a callback; when a
 * rating is tapped, the callback tracks the tap, closes the modal and then notifies the parent
 * listener.
 */
package com.vallato.feedback

import androidx.recyclerview.widget.RecyclerView
import com.vallato.analytics.Analytics
import com.vallato.modal.ModalFragment
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.HappinessFeedbackListener
import de.rendavia.mticket.response.nullableStringArgument
import de.rendavia.mticket.response.nullableStringProperty

class RateSelectionModal : ModalFragment() {
    private var title by nullableStringProperty()
    private var providerId by nullableStringArgument()

    override fun createAdapter(): RecyclerView.Adapter<RecyclerView.ViewHolder> = RatingFeedbackScreen(
            title,
            { selectedRating ->
                Analytics.track(AnalyticsEventFactory.trackRatingSelectedTap(selectedRating.value))
                dismiss()
                // Resolved through the parentListener getter when this runs, so a parent that does
                // not implement HappinessFeedbackListener fails here.
                parentListener.onRatingSelected(selectedRating)
            }
    )

    /**
     * A null providerId is passed on as an empty string.
     */
    override fun trackingData(): Analytics.Event =
            AnalyticsEventFactory.trackRateSelectionScreen(providerId.orEmpty())

    companion object Factory {
        // Only builds and configures the modal; unlike the other feedback modals, the caller must
        // show it.
        fun create(title: String, providerId: String?): RateSelectionModal =
                RateSelectionModal().apply {
                    this.title = title
                    this.providerId = providerId
                    isCancelable = true
                    setCancelButtonEnabled(true)
                }
    }

    /**
     * Read on each access rather than cached; throws IllegalStateException through error() when
     * the parent fragment is missing or of another type.
     */
    private val parentListener: HappinessFeedbackListener
        get() = parentFragment as? HappinessFeedbackListener
                ?: error("Must implement ${HappinessFeedbackListener::class}.")
}
