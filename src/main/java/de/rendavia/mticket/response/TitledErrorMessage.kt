package de.rendavia.mticket.response

import androidx.annotation.StringRes

/**
 * Empty-state content with a title and a text, both string resources; a null one keeps the text
 * the empty-state view already has.
 */
class TitledErrorMessage(
    @StringRes val title: Int? = null,
    @StringRes val message: Int? = null,
) : NonInstantiableBase(null) {

    /** The text under the name the empty-state view reads. */
    val body: Int?
        get() = message
}
