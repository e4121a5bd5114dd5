package de.rendavia.mticket.response

import android.content.Context
import com.vallato.core.model.ComingSoonInfo
import com.vallato.home.R
import com.vallato.modal.PrimaryModalButtonItem

/**
 * The content of the coming-soon modal: the info's title and message, and one button (its tag is
 * the info's tag); a tap on the button calls [onClick].
 */
class ComingSoonInfoPresenter(
    context: Context,
    comingSoonInfo: ComingSoonInfo,
    onClick: () -> Unit
) : DelegateAdapter(ModalHeaderAdapter(), ModalBodyItemAdapter(), ModalButtonDelegate { onClick() }) {

    init {
        submitItems(
            listOf(
                ModalHeaderAdapter.ModalHeaderItem(comingSoonInfo.title, true),
                ModalBodyItemAdapter.ModalBodyItem(comingSoonInfo.message, null, true),
                ModalButtonDelegate.ModalButtonItem(
                    PrimaryModalButtonItem(comingSoonInfo.tag, context.getString(R.string.ACTION_OK))
                )
            )
        )
    }
}
