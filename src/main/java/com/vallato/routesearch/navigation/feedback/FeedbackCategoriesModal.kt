/*
 * Shows a cancellable modal that lists feedback categories as single-choice items. Tapping one
 * dismisses the modal, sends an analytics event with the category id and hands the category to the
 * parent fragment, which must implement FeedbackCategoryListener. The categories are set through
 * create and kept in argumentDelegate, and createAdapter reads them from there.
 */
package com.vallato.routesearch.navigation.feedback

import com.vallato.analytics.Analytics
import com.vallato.core.model.ActiveTripStepFeedbackCategory
import com.vallato.modal.ModalFragment
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.FeedbackCategoryListener
import de.rendavia.mticket.response.TripFeedbackCategoriesList as SingleChoiceAdapter
import de.rendavia.mticket.response.SingleChoiceItem
import de.rendavia.mticket.response.argumentDelegate
import de.rendavia.mticket.response.dismissIfAdded

internal class FeedbackCategoriesModal : ModalFragment() {

  companion object Factory {
    fun create(categories: List<ActiveTripStepFeedbackCategory>): FeedbackCategoriesModal =
        FeedbackCategoriesModal().apply {
          isCancelButtonEnabled = true
          isCancelGestureEnabled = true
          this.categories = categories
        }
  }

  /**
   * Set only in create, so building the modal any other way leaves createAdapter with nothing to
   * read.
   */
  private var categories by argumentDelegate<List<ActiveTripStepFeedbackCategory>>()

  /* ADAPTER CREATION */

  override fun createAdapter(): SingleChoiceAdapter {
    // Each item gets its index in categories, and onCategoryClicked uses the Int it receives to
    // index that same list, so the item order must match the list.
    return SingleChoiceAdapter(
        context,
        categories.mapIndexed { position, category ->
          SingleChoiceItem(position, category.title, null, false, null, onCategoryClicked, null, null, false)
        }
    )
  }

  /* CLICK HANDLER */

  private val onCategoryClicked: (Int) -> Unit = {
    dismissIfAdded()
    categories[it].also { category ->
      Analytics.track(AnalyticsEventFactory.feedbackCategoryTap(category.categoryId))
      // If the parent does not implement the listener, this throws IllegalStateException after the
      // modal is already dismissed and the tap is tracked.
      parentListener.onCategorySelected(category)
    }
  }

  /**
   * Looked up again on every access, so it follows whatever parentFragment is at click time.
   */
  private val parentListener: FeedbackCategoryListener
    get() {
      val parent = parentFragment
      val message = "Must implement ${FeedbackCategoryListener::class}."
      if (parent !is FeedbackCategoryListener) {
        throw IllegalStateException(message)
      }
      return parent
    }

  /* TRACKING */

  override fun trackingData(): Analytics.Event = AnalyticsEventFactory.feedbackTrackingData()
}
