/*
 * Lets the user pick post-ride feedback categories in a modal and passes the selection up to the
 * parent fragment. The factory stores the title, categories and two ids, then shows the modal.
 * CategoryChipsDelegate renders the chips and calls back with the selection. The callback tracks
 * the tap, dismisses and then calls the parent's CategoriesSelectedListener. The stored ids feed
 * only the screen-tracking event.
 */
package com.vallato.feedback

import androidx.fragment.app.FragmentManager
import com.vallato.analytics.Analytics
import com.vallato.core.model.PostRideFeedbackCategory
import com.vallato.modal.ModalFragment
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.CategoriesSelectedListener
import de.rendavia.mticket.response.CategoryChipsDelegate
import de.rendavia.mticket.response.nullableListProperty
import de.rendavia.mticket.response.nullableStringProperty
import de.rendavia.mticket.response.showIfSafe

class TripFeedbackCategoriesPickerModal : ModalFragment() {

    private var categories by nullableListProperty<PostRideFeedbackCategory>()
    private var title by nullableStringProperty()
    private var providerId by nullableStringProperty()
    private var feedbackId by nullableStringProperty()

    /**
     * The lambda parameter is the selection passed back by CategoryChipsDelegate. It is forwarded
     * unchanged.
     */
    override fun createAdapter() = CategoryChipsDelegate(title, categories) {
        Analytics.track(AnalyticsEventFactory.trackCategoriesDoneTap())
        dismiss()
        parentListener.onCategoriesSelected(it)
    }

    override fun trackingData(): Analytics.Event =
            AnalyticsEventFactory.trackCategoryPickerShow(providerId, feedbackId)

    /**
     * A getter, so the parent is checked at each use. It throws through error() if the parent
     * fragment does not implement CategoriesSelectedListener.
     */
    private val parentListener: CategoriesSelectedListener
        get() = parentFragment as? CategoriesSelectedListener
                ?: error("Must implement ${CategoriesSelectedListener::class}.")

    companion object Factory {
        // The ids are required to be non-null here, though the stored properties are nullable.
        fun create(
            fragmentManager: FragmentManager,
            title: String,
            providerId: String,
            feedbackId: String,
            categories: List<PostRideFeedbackCategory>
        ): TripFeedbackCategoriesPickerModal {
            return TripFeedbackCategoriesPickerModal().apply {
                this.title = title
                this.categories = categories
                this.providerId = providerId
                this.feedbackId = feedbackId
                isCancelable = true
                setCancelButtonEnabled(true)
            }.showIfSafe(fragmentManager)
        }
    }
}
