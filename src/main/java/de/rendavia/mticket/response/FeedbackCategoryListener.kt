package de.rendavia.mticket.response

import com.vallato.core.model.ActiveTripStepFeedbackCategory

/**
 * The parent of FeedbackCategoriesModal: receives the feedback category the user tapped.
 */
interface FeedbackCategoryListener {
    fun onCategorySelected(category: ActiveTripStepFeedbackCategory)
}
