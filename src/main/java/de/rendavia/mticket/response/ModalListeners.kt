package de.rendavia.mticket.response

import com.vallato.core.model.Faq
import com.vallato.core.model.SupportInfo

/*
 * Callbacks of the modals to the fragment (or activity) that shows them.
 */

/** Told with the modal's tag when the user closed a modal (ModalFragment's cancel), not when its screen dismisses it. */
interface ModalDismissListener {
    fun onModalDismissed(tag: String)
}

/** Told with the modal's tag ("unknown" without one) when the user cancels a modal. */
interface ModalCancelListener {
    fun onModalCancel(tag: String)
}

typealias OnModalCancelListener = ModalCancelListener

/** Receives the text entered in an input modal. */
interface InputModalListener {
    fun onInputSubmit(input: String)
}

/** Receives the taps on the support and FAQ rows of the provider help modal. */
interface ProviderHelpCallback {
    fun onSupportInfoClick(supportInfo: SupportInfo)

    fun onFaqClick(faq: Faq)
}
