package de.rendavia.mticket.response

import androidx.annotation.StringRes

/**
 * Empty-state content that shows one text: [body] is a string resource, or null to keep the
 * text the empty-state view already has.
 */
class EmptyStateBody(@StringRes val body: Int? = null) : NonInstantiableBase(null)
