package de.rendavia.mticket.response

import androidx.annotation.StringRes

/**
 * Empty-state content for a failed load: the [body] text and a link ([linkText]) that runs
 * [onAction], such as trying again.
 */
@Suppress("FunctionName")
fun ErrorMessageWithAction(@StringRes body: Int, @StringRes linkText: Int, onAction: () -> Unit): EmptyStateBodyLink =
    EmptyStateBodyLink(body = body, linkText = linkText, onAction = onAction)

/**
 * Empty-state content with a [title] above the [body] text and a link ([linkText]) that runs
 * [onAction].
 */
@Suppress("FunctionName")
fun ErrorWithAction(@StringRes title: Int, @StringRes body: Int, @StringRes linkText: Int, onAction: () -> Unit): EmptyStateImageTitleBodyLink =
    EmptyStateImageTitleBodyLink(title = title, body = body, linkText = linkText, onAction = onAction)
