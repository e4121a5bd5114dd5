package de.rendavia.mticket.response

/**
 * The content of the thanks modal: one centred line of text.
 */
class ThanksContent(text: String) : DelegatingAdapter(TitleModel()) {
    init {
        submitItems(listOf(TitleModel.TitleModelItem(text, isTextCentered = true)))
    }
}
