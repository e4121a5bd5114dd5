package de.rendavia.mticket.response

/**
 * The parent of TripFeedbackCategoriesPickerModal: receives the ids of the picked categories.
 */
interface CategoriesSelectedListener {
    fun onCategoriesSelected(categoryIds: List<String>)
}
