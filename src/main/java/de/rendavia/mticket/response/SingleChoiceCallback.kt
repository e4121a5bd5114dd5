package de.rendavia.mticket.response

/**
 * The parent of a single-choice modal: hears the chosen index, with the modal's tag to tell
 * several such modals apart.
 */
interface SingleChoiceCallback {
    fun onSingleChoiceSelected(index: Int, tag: String?)
}
