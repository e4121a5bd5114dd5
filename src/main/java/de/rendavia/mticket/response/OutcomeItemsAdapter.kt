package de.rendavia.mticket.response

import android.content.Context

/**
 * Rows of the property onboarding outcome: icon, title, body and, when the value has one, where to
 * buy the card; its link hands the page to [urlHandler].
 */
class OutcomeItemsAdapter(
    context: Context,
    imageLoader: AppImageLoader,
    private val urlHandler: (String) -> Unit,
) : OnboardingRowsAdapter(context) {

    fun submitItems(outcome: OnboardingOption) {
        val purchaseInfo = outcome.purchaseInfo
        submitRows(
            listOfNotNull(
                outcome.icon?.let { Row.Image(it) },
                Row.Title(outcome.title),
                Row.Text(outcome.body),
                purchaseInfo?.let { Row.Text(it.text) },
                purchaseInfo?.let { Row.Link(it.linkText) { urlHandler(it.link.url) } },
            )
        )
    }
}
