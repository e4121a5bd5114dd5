package com.vallato.tickets.search

import android.content.Context
import android.util.AttributeSet

/**
 * The vertical line of dots that joins the departure and the destination stop of a ticket route:
 * the design system's dotted line under the name the ticket layouts use.
 */
class DottedLineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : com.vallato.ui.component.DottedLineView(context, attrs, defStyleAttr)
