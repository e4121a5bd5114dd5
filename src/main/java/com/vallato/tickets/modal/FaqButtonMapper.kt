/*
 * Turns an FAQ entry into a modal button that shows its label and carries TAG, so a click handler
 * can recognise it.
 */
package com.vallato.tickets.modal

import com.vallato.core.model.Faq
import com.vallato.modal.PrimaryModalButtonItem

internal object FaqButtonMapper : (Faq) -> PrimaryModalButtonItem {

    const val TAG: String = "FAQ_BUTTON_TAG"

    override fun invoke(it: Faq) =
        PrimaryModalButtonItem(tag = TAG, text = it.label)
}
