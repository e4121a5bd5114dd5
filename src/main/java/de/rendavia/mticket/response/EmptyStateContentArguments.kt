package de.rendavia.mticket.response

/**
 * [EmptyStateContent] as the Kotlin screens build it, with named arguments (its Java constructor
 * takes none): [showDivider] sets both dividers, [showHeader] the top one and [showFooter] the
 * bottom one. The top padding stays on and the item has no background of its own, as by default.
 */
fun EmptyStateContent(
    content: NonInstantiableBase,
    showDivider: Boolean = true,
    showHeader: Boolean = showDivider,
    showFooter: Boolean = showDivider,
): EmptyStateContent = EmptyStateContent(content, true, showHeader, showFooter, false)
