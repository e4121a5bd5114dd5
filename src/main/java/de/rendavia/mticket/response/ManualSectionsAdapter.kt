package de.rendavia.mticket.response

import android.content.Context
import androidx.annotation.StringRes

/**
 * The sections of a provider manual: the headline first, then one navigating row per section.
 */
class ManualSectionsAdapter(
    context: Context?,
    @StringRes headlineResId: Int,
    choices: List<SingleChoiceItem>
) : DelegatingAdapter(ProviderListAdapter(true, null), TitleModel()) {

    init {
        val headline = context?.getString(headlineResId).orEmpty()
        submitItems(listOf(TitleModel.TitleModelItem(headline)) + choices)
    }
}
