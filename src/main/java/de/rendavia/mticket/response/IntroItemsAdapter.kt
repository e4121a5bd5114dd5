package de.rendavia.mticket.response

import android.content.Context

/**
 * Rows of the property onboarding intro: icon, question, explaining lines and the info link, which
 * hands the info to [onInfoClick].
 */
class IntroItemsAdapter(
    context: Context,
    imageLoader: AppImageLoader,
    private val onInfoClick: (HalbtaxInfo) -> Unit,
) : OnboardingRowsAdapter(context) {

    fun submitItems(intro: HalbtaxQuestion) {
        submitRows(
            listOfNotNull(intro.icon?.let { Row.Image(it) }, Row.Title(intro.title)) +
                intro.items.map { Row.Text(it) } +
                Row.Link(intro.value.title) { onInfoClick(intro.value) }
        )
    }
}
