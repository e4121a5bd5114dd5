package de.rendavia.mticket.response

/**
 * The body of an action modal from an optional text: a null or blank text gives no body, so the
 * modal shows no empty row.
 */
fun String?.toBodyText(): CharSequence? = this?.takeIf { it.isNotBlank() }
