package de.rendavia.mticket.response

import androidx.annotation.StringRes

/**
 * The information button of a product group card: where it sits ([gravity]), its label and what
 * a tap does.
 */
class InfoButtonData(
    val gravity: Int,
    @StringRes val textRes: Int,
    val onClick: (() -> Unit)?,
)
