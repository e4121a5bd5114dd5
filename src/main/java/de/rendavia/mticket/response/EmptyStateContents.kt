package de.rendavia.mticket.response

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/*
 * Contents of the empty-state view (EmptyState) that end in a link; a null text resource keeps the
 * text from the view's XML.
 */

/** Hides the empty-state view. */
object EmptyStateGone : NonInstantiableBase(null)

/** A text and a link below it that runs [onAction]. */
class EmptyStateBodyLink(
    @StringRes val body: Int? = null,
    @StringRes val linkText: Int,
    val allCaps: Boolean = false,
    val onAction: () -> Unit,
) : NonInstantiableBase(null)

/** A message and a link that tries again ([onRetry]). */
class EmptyStateLink(
    val text: CharSequence?,
    @StringRes val linkText: Int,
    val onRetry: () -> Unit,
) : NonInstantiableBase(null)

/** An image, a title, a text and a link that runs [onAction]. */
class EmptyStateImageTitleBodyLink(
    @DrawableRes val imageRes: Int? = null,
    @StringRes val title: Int? = null,
    @StringRes val body: Int? = null,
    @StringRes val linkText: Int,
    val onAction: () -> Unit,
) : NonInstantiableBase(null)
